package com.zenlavex.common.event.question;

/**
 * @Package: com.zenlavex.common.event.question
 */

public class SaveInterestTagsSuccessEvent {
}
