/*
 * Holds an image string together with its attachment type as a plain value object. It is filled
 * either by the two-argument constructor or by the no-argument constructor followed by the
 * setters.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class AttachmentBody {
    private String attachmentType;
    private String image;

    /**
     * Takes the image first and the type second, the reverse of the field order, so swapping the
     * arguments swaps the stored values silently.
     */
    public AttachmentBody(String image, String attachmentType) {
        this.setAttachmentType(attachmentType);
        this.image = image;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public String getImage() {
        return image;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public AttachmentBody() {
    }

}
