package com.prirevio.ubika.network.models;

/**
 * Marks the types that can arrive as the data of a Ubika reply.
 */
public interface GenericData {
}
