package com.qiyukf.nimlib.sdk.message;

public interface Observer {
}
