/*
 * Static relay points for gestures on comments and their replies: click, long click and praise.
 * Each takes the comment adapter's action listener plus a position and the comment or reply
 * entities involved. Every body is empty, so a call reads none of its arguments and never reaches
 * the listener.
 */
package com.zenlavex.dynamic.ui.adapter;

import com.zenlavex.common.entity.dynamic.CommentReplyEntity;
import com.zenlavex.common.entity.dynamic.DynamicCommentEntity;

public final class DynamicCommentListeners {
    public static void onCommentClick(DynamicCommentAdapter.OnCommentActionListener listener, int pos, DynamicCommentEntity entity) {
    }

    public static void onCommentLongClick(DynamicCommentAdapter.OnCommentActionListener listener, int pos, DynamicCommentEntity entity) {
    }

    public static void onReplyClick(DynamicCommentAdapter.OnCommentActionListener listener, int reply, DynamicCommentEntity commentEntity, CommentReplyEntity replyEntity) {
    }

    public static void onReplyLongClick(DynamicCommentAdapter.OnCommentActionListener listener, int reply, CommentReplyEntity replyEntity) {
    }

    public static void onPraiseClick(DynamicCommentAdapter.OnCommentActionListener listener, int pos, DynamicCommentEntity entity) {
    }

    public static void onReplyPraiseClick(DynamicCommentAdapter.OnCommentActionListener listener, int reply, DynamicCommentEntity commentEntity, CommentReplyEntity replyEntity) {
    }
}
