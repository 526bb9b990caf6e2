/*
 * Holds attribute tables in the layout used for TypedArray lookups for three custom views. Each
 * int[] lists attribute resource ids, and each Name_attr constant is that attribute's position
 * within the matching array.
 */
package com.mivaro.tv.lotteryticket;

public final class StyleableIds {
	    public static final int Chronometer_format = 0;
		public static final int[] Chronometer = new int[] { 0x7f010010 };

	    public static final int FocusView_borderDrawable = 0;
		public static final int[] FocusView = new int[] { 0x7f01000f };

	    public final static int SwitchView_container_Background = 11;
		public final static int SwitchView_container_Hight = 5;
		public final static int SwitchView_container_Width = 6;
		public final static int SwitchView_cursor_Background = 9;
		public final static int SwitchView_cursor_Background_Focus = 10;

		public final static int SwitchView_cursor_Hight = 7;
		public final static int SwitchView_cursor_Width = 8;
		/**
		 * Fifteen ids, one for each index 0 to 14 used by the SwitchView constants; each constant
		 * must match its attribute's position here, or lookups read the wrong attribute.
		 */
		public final static int[] SwitchView = new int[] { 0x7f010000,
				0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
				0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
				0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e };

		public final static int SwitchView_textFalse = 1;
		public final static int SwitchView_textFalseColor = 3;
		public final static int SwitchView_textLeft = 12;
		public final static int SwitchView_textMiddle = 13;
		public final static int SwitchView_textRight = 14;
		public final static int SwitchView_textSize = 4;
		public final static int SwitchView_textTrue = 0;
		public final static int SwitchView_textTrueColor = 2;
}
