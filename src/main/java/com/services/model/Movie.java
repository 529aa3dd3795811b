package com.services.model;

/**
 * A search or category result; it is read from the same JSON keys as a Channel.
 */
public class Movie extends Channel {
}
