/*
 * Offers static entry points for comment and reply events (tap, long press, expand), each taking a
 * comment-action listener, a row position and the comment or reply involved. Every method body is
 * empty, so each call returns at once without using its arguments.
 */
package com.zenlavex.article.ui.adapter;

import com.zenlavex.common.entity.article.ArticleCommentEntity;
import com.zenlavex.common.entity.article.CommentReplyEntity;

/**
 * Final, with only static methods.
 */
public final class ArticleCommentActions {

    public static void onCommentAction(ArticleCommentsAdapter.CommentActionListener listener, int position, ArticleCommentEntity comment) {
    }

    public static void onCommentLongAction(ArticleCommentsAdapter.CommentActionListener listener, int position, ArticleCommentEntity comment) {
    }

    public static void onReplyAction(ArticleCommentsAdapter.CommentActionListener listener, int position, ArticleCommentEntity comment, CommentReplyEntity reply) {
    }

    public static void onReplyLongAction(ArticleCommentsAdapter.CommentActionListener listener, int position, CommentReplyEntity reply) {
    }

    public static void onCommentExpandAction(ArticleCommentsAdapter.CommentActionListener listener, int position, ArticleCommentEntity comment) {
    }

    public static void onReplyExpandAction(ArticleCommentsAdapter.CommentActionListener listener, int position, ArticleCommentEntity comment, CommentReplyEntity reply) {
    }
}
