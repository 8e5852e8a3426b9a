// Stand-in for the legacy WeChat SDK (libammsdk, com.tencent.mm.sdk.openapi, not served): receiver type of WeChat results (none arrive in this build).
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
}
