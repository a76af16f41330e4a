package com.lt.plugin;

/** Stand-in for the host app's marker of the argument models its plug-ins parse. */
public interface IPluginModel {
}
