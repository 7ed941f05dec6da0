package com.ixrivio.cash.mvvm.binding.viewadapter.recyclerview;

/**
 * 线绘制模式
 */
public enum  LineDrawMode{
    /**
     * 水平
     */
    HORIZONTAL,
    /**
     * 垂直
     */
    VERTICAL,
    /**
     * 水平和垂直
     */
    BOTH}
