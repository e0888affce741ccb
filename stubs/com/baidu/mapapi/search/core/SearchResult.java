/** Stand-in for the Baidu search SDK's SearchResult: base of every search answer, carrying its error code. */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }
}
