package com.NORTAZA.beautystation.tools;

public interface NetworkCallback {
    // The server's reply text, or "" when the request failed.
    void getResponse(String response);
}
