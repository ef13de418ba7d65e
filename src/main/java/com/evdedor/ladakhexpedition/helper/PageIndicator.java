package com.evdedor.ladakhexpedition.helper;

/**
 * A page indicator for the photo carousel; nothing shows one yet.
 */
public interface PageIndicator {
}
