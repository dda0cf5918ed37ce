/*
 * Plain holder for a jodi entry: an int id plus jodi_num, jodi_id and coins as strings. All four
 * are set by the only constructor and can be changed later through setters. Coins are kept as
 * text, so any arithmetic on them needs parsing first.
 */
package com.norvotia.dehli_satta.Model;

public class Jodi {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJodi_num() {
        return jodi_num;
    }

    public void setJodi_num(String jodi_num) {
        this.jodi_num = jodi_num;
    }

    public String getJodi_id() {
        return jodi_id;
    }

    public void setJodi_id(String jodi_id) {this.jodi_id = jodi_id;}


    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }


    /**
     * Declaring these fields after the accessors has no effect on how the class works.
     */
    private String jodi_num;
    private String jodi_id;
    private String coins;

    public Jodi(int id,String jodi_num, String jodi_id, String coins) {
        this.id = id;
        this.jodi_num = jodi_num;
        this.jodi_id = jodi_id;
        this.coins = coins;
    }

}
