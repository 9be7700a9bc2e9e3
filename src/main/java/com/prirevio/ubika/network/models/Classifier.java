/*
 * Reply data type that implements GenericData but declares no fields.
 */
package com.prirevio.ubika.network.models;

public class Classifier implements GenericData {
}
