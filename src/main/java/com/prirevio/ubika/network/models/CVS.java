/*
 * Read-only item exposing seven fields through getters. There is no constructor or setter, so
 * values come from outside by field access. Any int field that is not filled reads as 0, and the
 * boolean main reads as false.
 */
package com.prirevio.ubika.network.models;

public class CVS implements GenericData {

    private int id;
    private int classifier;
    private String name;
    private int order;
    private boolean main;
    private int parent;
    private String smallimage;

    public int getId() {
        return id;
    }

    public int getClassifier() {
        return classifier;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public boolean isMain() {
        return main;
    }

    public int getParent() {
        return parent;
    }

    public String getSmallimage() {
        return smallimage;
    }
}
