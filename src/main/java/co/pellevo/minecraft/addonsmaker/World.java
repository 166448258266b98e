/*
 * Plain serializable record describing one world entry, with its name, date, capacity, folder
 * name, icon and download URL, all kept as strings. Instances are built either empty and then
 * filled through setters, or in one step through the six-argument constructor.
 */
package co.pellevo.minecraft.addonsmaker;

import java.io.Serializable;

/**
 * Every field is a String with no format checks, so values such as date and capacity are stored
 * exactly as given.
 */
public class World  implements Serializable {
    String name;
    String date;
    String capacity;
    String folder_name;
    String world_icon;
    String mcworldUrl;


    /**
     * Leaves every field null until the setters run.
     */
    public World() {

    }


    public String getCapacity() {
        return capacity;
    }

    public String getDate() {
        return date;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public String getMcworldUrl() {
        return mcworldUrl;
    }

    public String getName() {
        return name;
    }

    public String getWorld_icon() {
        return world_icon;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public void setMcworldUrl(String mcworldUrl) {
        this.mcworldUrl = mcworldUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorld_icon(String world_icon) {
        this.world_icon = world_icon;
    }

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles. The order
     * is name, date, capacity, folder_name, world_icon, mcworldUrl.
     */
    public World(
            String name,
            String date,
            String capacity,
            String folder_name,
            String world_icon,
            String mcworldUrl
    ){
        this.name=name;
        this.date = date;
        this.capacity = capacity;
        this.folder_name = folder_name;
        this.world_icon = world_icon;
        this.mcworldUrl=mcworldUrl;
    }



}
