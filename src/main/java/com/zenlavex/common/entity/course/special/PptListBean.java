package com.zenlavex.common.entity.course.special;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 专题课程的课件
 */
public class PptListBean extends JsonSerializable {
}
