/*
 * Declares no fields or methods, so it adds nothing beyond what JsonSerializable provides.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

public class AnswerTransferEntity extends JsonSerializable {
}
