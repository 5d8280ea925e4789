package com.minonor.tyagi.fifadream11client.api;

/**
 * Addresses and keys of the match server
 */
public class ApiConstants {
    /**
     * Today's matches; the server stand-in in stubs/server listens here
     */
    public static final String TODAY_MATCHES_URL = "http://localhost:8080/todayMatches";
    /**
     * Key of the reply's status
     */
    public static final String RESPONSE_KEY = "response";
}
