/*
 * Reply data holding a list of user points and a list of Summary entries; each getter returns its
 * field as stored, which may be null.
 */
package com.prirevio.ubika.network.models;

import java.util.List;

public class UserPointData implements GenericData {

    private List<UserPoint> userPoints;
    private List<Summary> summary;

    public List<UserPoint> getUserPoints() {
        return userPoints;
    }

    public List<Summary> getSummary() {
        return summary;
    }
}
