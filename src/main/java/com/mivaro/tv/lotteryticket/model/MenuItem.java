/*
 * Holds one menu entry's text, set once at construction and never changed.
 */
package com.mivaro.tv.lotteryticket.model;

/**
 * 登录历史下拉菜单的一项
 */
public class MenuItem {
	private String text;

	public MenuItem(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
