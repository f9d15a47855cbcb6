/*
 * Hook called with the connector so handlers can be installed before connecting; it may throw.
 */
package com.qiyukf.nimlib.net.channel;

/**
 * 连接前装配 handler
 */
public interface ChannelInitializer {

    void initChannel(ChannelConnector connector) throws Exception;
}
