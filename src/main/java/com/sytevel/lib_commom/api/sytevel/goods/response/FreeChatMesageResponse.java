/*
 * Holds one chat line as a type, a leftName, an image and message text, each with a getter and a
 * setter, so lines can also be built in code.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

/**
 * A message line of the free-buy chat list.
 */
public class FreeChatMesageResponse {

    /**
     * type is free text, and no set of allowed values is enforced here.
     */
    private String type;
    private String leftName;
    private String image;
    private String msg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
