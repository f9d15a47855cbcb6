/*
 * Single-method callback that receives a ChannelFuture in operationComplete.
 */
package com.qiyukf.nimlib.net.channel;

public interface ChannelFutureListener {

    void operationComplete(ChannelFuture future);
}
