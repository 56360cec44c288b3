package com.gartebex.varthalu;

/** The item that a card shows and that a click on the card opens. */
public class ItemModel {
  /**
   * May be null or empty; then a click does nothing and a long click returns false.
   */
  private final String link;

  public ItemModel(String link) {
    this.link = link;
  }

  public String getLink() {
    return link;
  }
}
