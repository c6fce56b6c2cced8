/*
 * Adds no members; it is the parent submit response under its own type.
 */
package com.zalviria.networklib.models;

public class WWWRequisitionSubmitResponse extends ZalviriaSubmitTimeTrackResponse {
}
