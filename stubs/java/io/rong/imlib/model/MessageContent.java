// Stand-in for RongCloud IMLib's message content base (io.rong.imlib.model.MessageContent). Contents stay in the
// local store as objects, so they need no encoding here.
package io.rong.imlib.model;

public abstract class MessageContent {
}
