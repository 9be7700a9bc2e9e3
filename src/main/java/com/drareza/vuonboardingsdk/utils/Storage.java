/*
 * Holds onboarding data for the whole process in one lazily created instance: base64 document
 * images, lists of extra images, the chosen Document and two lists of selfies. Only getInstance is
 * synchronized. The constructor sets up just the two selfie lists, so every other field stays null
 * until it is set. Getters return the stored objects themselves, so changes to a returned list
 * change the stored state.
 */
package com.drareza.vuonboardingsdk.utils;

import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that stores all the required information of the process.
 */
public class Storage {
    /**
     * Filled one entry at a time through addAnalysisSelfies, while selfies is replaced whole
     * through setSelfies.
     */
    private List<SelfieBody> analysisSelfies;
    private String backDocumentImageBase64;
    private List<String> backExtraImages;

    private String barcodeDocumentImageBase64;
    private List<String> frontExtraImages;
    private Document document;
    private String frontDocumentImageBase64;
    private String frontFaceImageBase64;
    private List<SelfieBody> selfies;
    private static Storage instance;

    /**
     * Private, so getInstance is the only way to obtain an instance, and construction starts with
     * empty selfie lists.
     */
    private Storage() {
        clearSelfies();
    }

    public static synchronized Storage getInstance() {
        if (Storage.instance == null) {
            Storage.instance = new Storage();
        }
        return Storage.instance;
    }

    /**
     * Adds to the live list; this assumes clearSelfies has run since construction, which the
     * constructor ensures.
     */
    public void addAnalysisSelfies(SelfieBody selfie) {
        analysisSelfies.add(selfie);
    }

    /**
     * Swaps in new empty lists rather than clearing the old ones, so lists handed out earlier keep
     * their contents; the image and document fields are not touched.
     */
    public void clearSelfies() {
        analysisSelfies = null;
        analysisSelfies = new ArrayList<>();

        selfies = null;
        selfies = new ArrayList<>();
    }

    public List<SelfieBody> getAnalysisSelfies() {
        return analysisSelfies;
    }

    public String getBackDocumentImageBase64() {
        return backDocumentImageBase64;
    }

    public List<String> getBackExtraImages() {
        return backExtraImages;
    }

    public String getBarcodeDocumentImageBase64() {
        return barcodeDocumentImageBase64;
    }

    public Document getDocument() {
        return document;
    }

    public String getFrontDocumentImageBase64() {
        return frontDocumentImageBase64;
    }

    public List<String> getFrontExtraImages() {
        return frontExtraImages;
    }

    public String getFrontFaceImageBase64() {
        return frontFaceImageBase64;
    }

    public List<SelfieBody> getSelfies() {
        return selfies;
    }

    public void setBackDocumentImageBase64(String backDocumentImageBase64) {
        this.backDocumentImageBase64 = backDocumentImageBase64;
    }

    public void setBackExtraImages(List<String> backExtraImages) {
        this.backExtraImages = backExtraImages;
    }

    public void setBarcodeDocumentImageBase64(String barcodeDocumentImage) {
        this.barcodeDocumentImageBase64 = barcodeDocumentImage;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    public void setFrontDocumentImageBase64(String frontDocumentImageBase64) {
        this.frontDocumentImageBase64 = frontDocumentImageBase64;
    }

    public void setFrontExtraImages(List<String> frontExtraImages) {
        this.frontExtraImages = frontExtraImages;
    }

    public void setFrontFaceImageBase64(String frontFaceImageBase64) {
        this.frontFaceImageBase64 = frontFaceImageBase64;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here until
     * clearSelfies replaces it.
     */
    public void setSelfies(List<SelfieBody> selfies) {
        this.selfies = selfies;
    }
}
