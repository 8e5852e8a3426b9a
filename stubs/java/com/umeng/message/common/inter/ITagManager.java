// Stand-in for the Umeng push SDK 6.4+ (com.umeng.umsdk:push, not served in that version): tag operation result.
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
        public String errors;

        public Result(String errors) {
            this.errors = errors;
        }
    }
}
