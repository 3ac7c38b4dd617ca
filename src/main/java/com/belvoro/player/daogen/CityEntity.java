package com.belvoro.player.daogen;

/**
 * A row of the "cities" table in the bundled city database, read by CityDao.
 */
public class CityEntity {

    private int id;
    private String name;
    private String cityId;
    private String provinceId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityName() {
        return name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    /** The picker shows this. */
    @Override
    public String toString() {
        return name;
    }
}
