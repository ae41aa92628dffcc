package com.cytevan.health.tealibrary.params;

/**
 * Description: Holds the tea picked from the hot searches.
 * <p>
 * Package: com.cytevan.health.tealibrary.params
 */
public class QueryParams {

    public int teaId;
    public String name;
    public String slogan;
    public boolean commonTea;

    /**
     * Parameter constructor.
     *
     * @param teaId     the id of the picked tea
     * @param commonTea whether the tea is a common tea
     * @param name      the tea name
     * @param slogan    the tea slogan
     */
    public QueryParams(int teaId, boolean commonTea, String name, String slogan) {
        this.teaId = teaId;
        this.name = name;
        this.commonTea = commonTea;
        this.slogan = slogan;
    }
}
