/*
 * Carries the type, id and image for the page's cameraResponse; it has setters only, so Java fills
 * it and nothing here reads it back.
 */
package com.daldevia.wireandcable.bean;

/**
 * 发给页面cameraResponse的数据
 */
public class CameraResponse {
    private int type;
    private String id;
    private String image;

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
