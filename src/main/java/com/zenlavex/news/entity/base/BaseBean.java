package com.zenlavex.news.entity.base;

/**
 * 实体类基类
 */
public class BaseBean {
}
