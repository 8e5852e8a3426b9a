package com.zenlavex.common.event.read;

/**
 * @Description: 每次页面重新加载之后需要刷新收藏的Event
 */


public class FavoriteRrfreshEvent {
}
