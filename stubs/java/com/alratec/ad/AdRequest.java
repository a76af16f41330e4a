package com.alratec.ad;

/** Stand-in for the Octopus ad SDK's ad request (not served by any registry). */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
