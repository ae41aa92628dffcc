package com.cytevan.health.library.forum.data.source;

/**
 * Request body of replyQuestion: the answer text and the uploaded picture URLs, sent as
 * "content" and "pictures" (the question id travels in the path).
 */
public class ReplyArg extends com.cytevan.health.library.forum.data.ReplyArg.ReplyBody {
}
