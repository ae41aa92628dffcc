/*
 * Holds page-number paging parameters and builds the "page" and "num" request parameters from
 * them. enabled and autoLoad do not appear in the map.
 */
package com.cytevan.health.base.data;

import java.util.HashMap;
import java.util.Map;

public class PageQuery extends BaseQuery {

  protected int page = 1;

  protected int pageSize;
  // 控制是否自动加载
  protected boolean autoLoad = true;

  // 是否可用
  protected boolean enabled;

  /**
   * This constructor always uses a page size of 10.
   */
  public PageQuery(boolean enabled, int page) {
    this.enabled = enabled;
    this.page = page;
    this.pageSize = 10;
  }

  public PageQuery(boolean autoLoad, int page, int pageSize) {
    // The first argument is stored in enabled, and the autoLoad field stays true.
    this.enabled = autoLoad;
    this.page = page;
    this.pageSize = pageSize;
  }

  public int getPage() {
    return this.page;
  }

  public void setPage(int page) {
    this.page = page;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * For example, page 2 with pageSize 20 gives {page=2, num=20}.
   */
  public Map<String, String> toMap() {
    Map<String, String> map = new HashMap<>();
    map.put("page", String.valueOf(page));
    map.put("num", String.valueOf(pageSize));
    return map;
  }

}
