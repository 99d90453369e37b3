/*
 * Serializable holder of up to three int image ids; each constructor fills ids from the first
 * onward and leaves the rest at zero.
 */
package com.zalveno.frame.listview.model;

import java.io.Serializable;

public class ImageModel implements Serializable {

    /**
     * A fixed version id keeps serialized instances compatible while the field layout stays the
     * same.
     */
    private static final long serialVersionUID = 1L;
    public int imageId_1;
    public int imageId_2;
    public int imageId_3;

    public ImageModel() {

    }

    public ImageModel(int imageId_1) {
        super();
        this.imageId_1 = imageId_1;
    }

    public ImageModel(int imageId_1, int imageId_2) {
        super();
        this.imageId_1 = imageId_1;
        this.imageId_2 = imageId_2;
    }

    public ImageModel(int imageId_1, int imageId_2, int imageId_3) {
        super();
        this.imageId_1 = imageId_1;
        this.imageId_2 = imageId_2;
        this.imageId_3 = imageId_3;
    }

}
