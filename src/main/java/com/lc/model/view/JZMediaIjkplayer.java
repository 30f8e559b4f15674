package com.lc.model.view;

import cn.jzvd.JZMediaSystem;

/**
 * The player backend set in MainActivity; plays through the system MediaPlayer backend of jiaozivideoplayer.
 */
public class JZMediaIjkplayer extends JZMediaSystem {
}
