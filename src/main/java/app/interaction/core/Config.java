/*
 * Compile-time constants for the interaction module: a debug flag set off, a module name and a
 * build type.
 */
package app.interaction.core;

/**
 * 互动模块-配置
 */
public final class Config {
    
    public static final boolean DEBUG = false;
    
    public static final String MODULE_NAME = "com.example.module.intercation.core";
    public static final String BUILD_TYPE = "release";
    
}
