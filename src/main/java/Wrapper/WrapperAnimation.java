/*
 * Each run bumps the ad screen's frame count and asks for a repaint, which drives its animation.
 */
package Wrapper;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    WrapperAd wrapperAd;

    public WrapperAnimation(WrapperAd wrapperAd) {
        this.wrapperAd = wrapperAd;
    }

    public void run() {
        //advancing the "Loading Data." dots
        wrapperAd.count++;
        wrapperAd.repaint();
    }
}
