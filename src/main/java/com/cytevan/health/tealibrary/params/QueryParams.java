package com.cytevan.health.tealibrary.params;

/**
 * Description: Holds query parameters.
 * <p>
 * Package: com.cytevan.health.tealibrary.params
 */
public class QueryParams {

    public int pageNumber;
    public String category;
    public String keyword;
    public boolean enabled;

    /**
     * Parameter constructor.
     *
     * @param pageNumber the page number of current query
     * @param enabled    the enabled flag
     * @param category   the result classification
     * @param keyword    the query keyword
     */
    public QueryParams(int pageNumber, boolean enabled, String category, String keyword) {
        this.pageNumber = pageNumber;
        this.category = category;
        this.enabled = enabled;
        this.keyword = keyword;
    }
}
