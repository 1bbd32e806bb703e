package com.teldetro.ares.data.model;

/**
 * An event on the ares bus: its name and what it carries.
 */
public class AresModelWrapper {

    private final String name;

    private final Object model;

    public AresModelWrapper(String name, Object model) {
        this.name = name;
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public Object getModel() {
        return model;
    }
}
