/*
 * Holds two int values, pixelThumb and pixelImg, each with a getter and setter.
 */
package com.teltalin.squarepixelart.model;

public class PixelModel {
    /**
     * Thumb comes first here, so new PixelModel(1, 2) sets pixelThumb 1 and pixelImg 2.
     */
    public PixelModel(int pixelThumb,int pixelImg) {
        this.pixelImg = pixelImg;
        this.pixelThumb = pixelThumb;
    }
    int pixelImg;
    int pixelThumb;
    public int getPixelImg() {
        return pixelImg;
    }

    public void setPixelImg(int pixelImg) {
        this.pixelImg = pixelImg;
    }

    public int getPixelThumb() {
        return pixelThumb;
    }

    public void setPixelThumb(int pixelThumb) {
        this.pixelThumb = pixelThumb;
    }


}
