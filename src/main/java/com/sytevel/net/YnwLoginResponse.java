/*
 * Read-only bean with no setters; getBody returns null when the parsed reply has no body field, so
 * check it before reading nickname or account.
 */
package com.sytevel.net;

/**
 * 天湖(YNW)登录的回复，整个读出(不在 result 里)
 */
public class YnwLoginResponse
{
    private BodyBean body;

    public BodyBean getBody()
    {
        return body;
    }

    public static class BodyBean
    {
        private String nickname;
        private String account;

        public String getNickname()
        {
            return nickname;
        }

        public String getAccount()
        {
            return account;
        }
    }
}
