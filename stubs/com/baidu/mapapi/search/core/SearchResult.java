/* Stand-in for the Baidu search SDK's SearchResult: the error code every search result carries. */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR
    }

    public ERRORNO error;
}
