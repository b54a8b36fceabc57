/*
 * Enum singleton holding one LibraryComponentImpl, created when the enum loads. init configures
 * that component first and then calls BkLibrary.onInitialized with the same config.
 */
package com.valdatro.lsd.bklibrary;

public enum LibraryInstance
{
    INSTANCE;

    LibraryComponent component;

    LibraryInstance()
    {
        this.component = new LibraryComponentImpl();
    }

    public LibraryComponent getComponent()
    {
        return component;
    }

    public void init(BkLibraryConfig config)
    {
        component.initialize(config);
        BkLibrary.onInitialized(config);
    }
}
