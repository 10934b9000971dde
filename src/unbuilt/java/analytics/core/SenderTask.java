/*
 * A runnable whose kind picks the job it does on a module. Kind 0 writes a frame to a
 * FrameFileWriter under its lock and finishes an optional work item. Kind 1 is a startup routine:
 * it migrates old sender index and block files or loads the current index into the storage cache,
 * schedules cleanup and directory jobs, registers core modules and add-ons once while the
 * Bootstrap flags stay set, and flushes the module registry. Kind 2 and any other kind hand extra
 * to the payload listener, as a Signal or as a Notice.
 */
package analytics.core;

import android.util.Log;

import app.typesystem.Logger;
import app.work.WorkItem;
import common.Streams;
import media.MediaPlayerUtils;
import platform.AppContext;
import reading.Reader;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class SenderTask extends Task2 {
    /**
     * 0 means frame write, 1 means startup, 2 means signal, and any other value means notice. What
     * target, payload and extra hold depends on this value.
     */
    public final int kind;
    public final Module target;
    public final Object payload;
    public final Object extra;

    public SenderTask(Module target, Object payload, Object extra, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                FrameFileWriter frameFileWriter = (FrameFileWriter)this.target;
                // The lock covers both the write and the work item's finish, so openFile or
                // closeStream cannot run between them.
                frameFileWriter.lock.lock();
                try {
                    FrameFileWriter.writeFrame(((FrameFileWriter)this.target), ((FrameData)this.payload));
                    // Here extra is an optional WorkItem and may be null.
                    if(this.extra != null) {
                        ((WorkItem)this.extra).finish();
                    }
                }
                finally {
                    frameFileWriter.lock.unlock();
                }

                return;
            }
            case 1: {
                Core core = Core.getInstance();
                Session session = core.registry.session;
                Storage storage = session.storage;
                // mainKey names the top-level index that lists every sender key.
                String mainKey = storage.mainKey;
                ArrayList keys = new ArrayList<>();
                // An index file under the old naming means data from the older layout has to be
                // migrated first.
                File indexFile = AppContext.context.getFileStreamPath(".FlurrySenderIndex.info."
                        .concat(String.valueOf(mainKey)));
                indexFile.exists();
                // Labelled, so a missing main file can skip key loading while the rest of startup
                // still runs.
                migrate: {
                    if(indexFile.exists()) {
                        List oldKeys = storage.load(mainKey);
                        // Each old key maps to a list of block ids. Each block file is read, sent
                        // again as a Block under the new naming, and then deleted.
                        if(oldKeys != null && oldKeys.size() > 0) {
                            keys.addAll(oldKeys);
                            for(String key : (ArrayList<String>)keys) {
                                List blockIds = storage.load(key);
                                // A key with no stored block list is neither rewritten nor
                                // deleted.
                                if(blockIds == null) {
                                    Logger.log(4, "No old file to replace");
                                    continue;
                                }

                                for(String blockId : (List<String>)blockIds) {
                                    Streams.ensureReady();
                                    Objects.toString(AppContext.context.getFileStreamPath(".flurrydatasenderblock."
                                            .concat(String.valueOf(blockId))));
                                    File blockFile = AppContext.context.getFileStreamPath(".flurrydatasenderblock."
                                            .concat(String.valueOf(blockId)));
                                    byte[] data;
                                    if(blockFile.exists()) {
                                        data = null;
                                        DataInputStream stream = null;
                                        try {
                                            stream = new DataInputStream(new FileInputStream(blockFile));
                                            // Block file layout is an unsigned 16-bit length, that
                                            // many data bytes, then an unsigned short that is read
                                            // and discarded. A length of 0 leaves data null, so
                                            // the block is skipped.
                                            int length = stream.readUnsignedShort();
                                            if(length != 0) {
                                                data = new byte[length];
                                                stream.readFully(data);
                                                stream.readUnsignedShort();
                                            }
                                        }
                                        catch(Throwable e) {
                                            // Any read error, including a file shorter than its
                                            // declared length, discards that block.
                                            Log.getStackTraceString(e);
                                            data = null;
                                        }
                                        finally {
                                            Streams.closeQuietly(stream);
                                        }
                                    }
                                    else {
                                        data = null;
                                    }

                                    if(data == null) {
                                        continue;
                                    }

                                    Streams.ensureReady();
                                    Objects.toString(AppContext.context.getFileStreamPath(".yflurrydatasenderblock."
                                            .concat(String.valueOf(blockId))));
                                    // The block is sent before the old file is deleted, so an
                                    // exception from send leaves the old block file in place.
                                    Block.of(blockId).send(new Block(data));
                                    Streams.ensureReady();
                                    Objects.toString(AppContext.context.getFileStreamPath(".flurrydatasenderblock."
                                            .concat(String.valueOf(blockId))));
                                    File oldBlockFile = AppContext.context.getFileStreamPath(".flurrydatasenderblock."
                                            .concat(String.valueOf(blockId)));
                                    if(oldBlockFile.exists()) {
                                        oldBlockFile.delete();
                                    }
                                }

                                // The block list is saved under the new index prefix before the
                                // old key's index is deleted.
                                storage.save(key, blockIds, ".YFlurrySenderIndex.info.");
                                Storage.delete(key);
                            }
                        }

                        // The old main index is deleted once its keys are processed, even when it
                        // listed none.
                        Storage.delete(mainKey);
                    }
                    else {
                        // With no old index, the current main file is read and its entry names
                        // supply the keys; a null result ends key loading.
                        List entries = (List)new FragmentPermissionScope(AppContext.context.getFileStreamPath(Storage.fileName(storage.mainKey)),
                                mainKey, 1, new WorkItem(storage, 17)).read();
                        if(entries == null) {
                            Logger.log(4, "New main file also not found. returning..");
                            break migrate;
                        }

                        for(StorageEntry entry : (List<StorageEntry>)entries) {
                            keys.add(entry.name);
                        }
                    }

                    // For each key, its current index file is read under the storage monitor and
                    // the entry names become its block ids. Only non-empty lists are cached, so a
                    // missing or empty index leaves the key out of storage.cache.
                    for(String key : (ArrayList<String>)keys) {
                        List blockIds;
                        synchronized(storage) {
                            Streams.ensureReady();
                            Objects.toString(AppContext.context.getFileStreamPath(Storage.fileName(key)));
                            List entries = (List)new FragmentPermissionScope(AppContext.context.getFileStreamPath(Storage.fileName(key)),
                                    ".YFlurrySenderIndex.info.", 1, new Reader(storage, 15)).read();
                            if(entries == null) {
                                blockIds = Collections.emptyList();
                            }
                            else {
                                ArrayList names = new ArrayList<>();
                                for(StorageEntry entry : (List<StorageEntry>)entries) {
                                    names.add(entry.name);
                                }

                                blockIds = names;
                            }
                        }

                        if(blockIds != null && !blockIds.isEmpty()) {
                            storage.cache.put(key, blockIds);
                        }
                    }
                }

                // These steps run even when no main file was found, because the labelled break
                // leaves only the key loading.
                session.post(new Cleanup(session, 4));
                ((ChannelHolder)core.cache.value).channel.attach(null);
                Module bridge = core.bridge;
                String directory = com.bumptech.glide.f_2.e();
                // listFiles returns null when the path is not a readable directory, and that skips
                // both the scan and the file-list job.
                File[] files = new File(directory).listFiles();
                if(files != null) {
                    for(int i = 0; i < files.length; i++) {
                        if(files[i].isFile()) {
                            files[i].getName();
                        }
                        else if(files[i].isDirectory()) {
                            files[i].getName();
                        }
                    }
                }

                System.out.println();
                List fileList = files != null ? Arrays.asList(files) : null;
                // Job 19 gets the directory listing only when it has entries, while job 18 is
                // posted every time.
                if(fileList != null && fileList.size() != 0) {
                    bridge.post(new Job(bridge, 19, fileList));
                }

                bridge.post(new Job(bridge, 18, bridge));
                // A static flag under the Bootstrap class lock makes core-module registration
                // happen once. A missing bridge class is tolerated and still marks registration as
                // done.
                synchronized(Bootstrap.class) {
                    if(!Bootstrap.coreModulesRegistered) {
                        try {
                            ModuleRegistry.register(Class.forName("com.flurry.android.bridge.FlurryBridgeModule"));
                        }
                        catch(NoClassDefFoundError | ClassNotFoundException e) {
                        }

                        Bootstrap.coreModulesRegistered = true;
                    }
                }

                LinkedHashMap modules = ModuleRegistry.modules;
                ArrayList entries;
                // The entries are copied under the map's monitor, so registration below runs
                // without holding it.
                synchronized(modules) {
                    entries = new ArrayList<>(modules.values());
                    ArrayList pending = ModuleRegistry.pending;
                }

                // Each entry with a type is instantiated by reflection and registered. An
                // exception on the way is logged and the loop goes on to the next entry.
                for(ModuleEntry entry : (ArrayList<ModuleEntry>)entries) {
                    "registration ".concat(String.valueOf(entry));
                    try {
                        Class type = entry.type;
                        if(type != null) {
                            MediaPlayerUtils.register(type.newInstance());
                            throw null;
                        }
                    }
                    catch(Exception e) {
                        Objects.toString(entry.type);
                        Log.getStackTraceString(e);
                    }
                }

                // Here extra is the caller's add-on list and may be null.
                List addOns = (List)this.extra;
                synchronized(Bootstrap.class) {
                    // Add-ons are registered only on the first run; later runs ignore their list
                    // even when it differs.
                    if(!Bootstrap.addOnsRegistered) {
                        if(addOns != null) {
                            for(Object addOn : addOns) {
                                MediaPlayerUtils.register(addOn);
                                ArrayList pending = ModuleRegistry.pending;
                                "Register Add-On ".concat("null");
                            }
                        }

                        Bootstrap.addOnsRegistered = true;
                    }
                }

                // The flush uses the same Bootstrap lock, so it cannot overlap the flag-guarded
                // registration blocks running on another thread.
                synchronized(Bootstrap.class) {
                    ModuleRegistry.flush();
                }

                return;
            }
            // payload must be a Listener and extra a Signal, otherwise the casts throw
            // ClassCastException.
            case 2: {
                ((Listener)this.payload).handle(((Signal)this.extra));
                return;
            }
            // Any kind other than 0, 1 or 2 treats extra as a Notice.
            default: {
                ((Listener)this.payload).handle(((Notice)this.extra));
                return;
            }
        }
    }
}
