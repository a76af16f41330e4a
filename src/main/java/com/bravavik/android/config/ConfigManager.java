/*
 * Loads the ad configuration and the ad-source mapping, caches both, and picks an ad slot for each
 * request. loadConfig starts two parallel HTTP requests; the config reply sets loadFinished, the
 * mapping reply sets callbackPending, and notifyIfReady calls the listener once both flags are
 * set. Either reply falls back to the copy cached in KeyValueStore when the request fails or
 * returns no data. selectSlot then chooses among the ready slots by priority and weight. It skips
 * slots that are blocked in memory by blockSlot or that reached their per-period show count, which
 * is persisted through recordShow.
 */
package com.bravavik.android.config;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.bravavik.android.log.Logger;
import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.model.AdMapping;
import com.bravavik.android.model.AdRule;
import com.bravavik.android.model.ApiItem;
import com.bravavik.android.model.ApiResponse;
import com.bravavik.android.source.AdSourceType;
import com.bravavik.android.storage.KeyValueStore;
import com.bravavik.android.util.StringUtil;

import sdk.ad.AdEntity;
import sdk.ad.AdSourceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import news.http.HttpClient;
import news.http.HttpParams;
import news.http.Request;
import news.http.Response;
import news.http.ResponseCallback;

public class ConfigManager {

    public static final String TAG = StringUtil.decode("");

    /**
     * Key prefixes for the persisted values. Each key is formed by plain concatenation with no
     * separator, for example TIME_KEY_PREFIX + slotGroupId + sourceId + slotId.
     */
    public static final String CONFIG_KEY_PREFIX = StringUtil.decode("");
    public static final String AD_CONFIG_KEY = StringUtil.decode("");
    public static final String TIME_KEY_PREFIX = StringUtil.decode("");
    public static final String COUNT_KEY_PREFIX = StringUtil.decode("");

    /**
     * Shared generator for the weighted slot draw in selectSlot.
     */
    public static final Random RANDOM = new Random();

    /**
     * Set when the mapping request finishes, on success or failure; together with loadFinished it
     * gates the listener call in notifyIfReady.
     */
    public boolean callbackPending;
    public ConfigListener listener;
    /**
     * Set when the config request finishes; reset to false after the listener has been notified.
     */
    public boolean loadFinished;

    /**
     * Maps slotGroupId + sourceId + slotId to the epoch millis until which that slot is skipped.
     * It is held only in memory, so blocks do not survive a restart.
     */
    public Map<String, Long> blockUntilMap = new HashMap<>();

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    public static class ConfigManagerHolder {
        public static ConfigManager instance = new ConfigManager();

        public static ConfigManager getInstance() {
            return instance;
        }
    }

    public static ConfigManager getInstance() {
        return ConfigManagerHolder.getInstance();
    }

    public AdMapping adMapping;
    public AdConfig2 config;

    public ConfigManager() {
    }

    public interface ConfigListener {
        void onConfigReady(AdConfig2 config);
    }

    public AdConfig2 getConfig() {
        return config;
    }

    /**
     * Expects config to be non-null, so it should be called only after a load has finished with a
     * config. Returns null when the config has no slot groups or no group for the id.
     */
    public AdConfig2.AdSlotGroup getSlotGroup(String slotId) {
        Map<String, AdConfig2.AdSlotGroup> groups = config.getSlotGroups();
        if (groups == null) {
            return null;
        }
        return groups.get(slotId);
    }

    /**
     * Keeps the group's slots whose source id is in ready, in their configured order. Returns null
     * if the group or its slot list is missing, and an empty list if none match.
     */
    public List<AdConfig2.AdSlot> getReadySlots(String slotGroupId, Set<String> ready) {
        AdConfig2.AdSlotGroup slotGroup = getSlotGroup(slotGroupId);
        if (slotGroup == null) {
            return null;
        }
        List<AdConfig2.AdSlot> list = slotGroup.getSlots();
        if (list == null) {
            return null;
        }
        List<AdConfig2.AdSlot> _list = new ArrayList<>(list.size());
        for (AdConfig2.AdSlot slot: list) {
            if (ready.contains(slot.getSourceId())) {
                _list.add(slot);
            }
        }
        return _list;
    }

    /**
     * Same filtering as getReadySlots, but it reads the standard slot groups. pickSlotGroups may
     * have redirected these through replaceStandardGroup.
     */
    public List<AdConfig2.AdSlot> getReadyStandardSlots(String slotId, Set<String> ready) {
        Map<String, AdConfig2.AdSlotGroup> groups = config.getStandardSlotGroups();
        if (groups == null) {
            return null;
        }
        AdConfig2.AdSlotGroup slotGroup = groups.get(slotId);
        if (slotGroup == null) {
            return null;
        }
        List<AdConfig2.AdSlot> list = slotGroup.getSlots();
        if (list == null) {
            return null;
        }
        List<AdConfig2.AdSlot> _list = new ArrayList<>(list.size());
        for (AdConfig2.AdSlot slot: list) {
            if (ready.contains(slot.getSourceId())) {
                _list.add(slot);
            }
        }
        return _list;
    }

    /**
     *  判断广告配置是否存在可用的广告位
     *  @param slotGroupId 广告位组ID
     *  @param ready 当前已经支持的广告位
     * */
    public boolean hasAvailableSlot(String slotGroupId, Set<String> ready) {
        // A group counts as available only if at least one ready slot has a source id outside
        // AdSourceType.EXCLUDED_PREFIX. Ready slots that all carry that prefix give false.
        List<AdConfig2.AdSlot> list = getReadySlots(slotGroupId, ready);
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (AdConfig2.AdSlot slot: list) {
            if (!slot.getSourceId().startsWith(AdSourceType.EXCLUDED_PREFIX)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Attaches to each ad entity the source config found under its source key. An entity whose key
     * is absent from the mapping gets null. Nothing changes if either map is null or empty.
     */
    public final void bindSourceConfigs() {
        Map<String, List<AdEntity>> adsMap = config.getAdEntities();
        if (adsMap == null) {
            return;
        }
        if (adsMap.isEmpty()) {
            return;
        }
        Map<String, AdSourceConfig> sourceConfigMap = adMapping.getSourceConfigs();
        if (sourceConfigMap == null) {
            return;
        }
        if (sourceConfigMap.isEmpty()) {
            return;
        }
        for (List<AdEntity> entities: adsMap.values()) {
            if (entities != null) {
                for (AdEntity entity: entities) {
                    entity.setSourceConfig(sourceConfigMap.get(entity.getSourceKey()));
                }
            }
        }
    }

    /**
     * Three stages are tried in order. The first is a weighted draw among the highest-priority
     * eligible slots. The second is the first periodic slot still under its fallback limit. The
     * third is the non-periodic slot whose block ends earliest. Only a periodic result has its
     * show counted.
     */
    public AdConfig2.AdSlot selectSlot(Context context, String slotGroupId, Set<String> ready) {
        List<AdConfig2.AdSlot> slots = getReadySlots(slotGroupId, ready);
        if (slots == null || slots.isEmpty()) {
            return null;
        }
        AdConfig2.AdSlot result = null;
        long currentTime = System.currentTimeMillis();
        List<AdConfig2.AdSlot> slotList = new ArrayList<>(slots.size());
        // 常规广告位总权重
        double weightSum = 0d;
        // 符合条件的多个广告位中的最大优先级
        int maxPriority = 0;
        for (AdConfig2.AdSlot slot : slots) {
            // Slots without a positive weight never take part in any stage.
            if (!(slot.getWeight() > 0)) {
                continue;
            }
            // 广告位被暂时屏蔽不操作
            if (isBlocked(slotGroupId, slot, currentTime)) {
                continue;
            }
            // 周期内展示次数达到上限不操作
            if (reachedShowLimit(context, slotGroupId, slot, currentTime)) {
                continue;
            }
            // 选择符合条件的多个广告位中拥有最大优先级的广告位
            if (slot.getPriority() >= maxPriority) {
                if (slot.getPriority() > maxPriority) {
                    slotList.clear();
                    maxPriority = slot.getPriority();
                    weightSum = 0d;
                }
                weightSum += slot.getWeight();
                slotList.add(slot);
            }
        }
        // 根据权重配置字段随机获取一个广告位
        if (weightSum > 0) {
            // Example: weights 2 and 3 give weightSum 5 and r in [0, 5). An r below 2 picks the
            // first slot; an r from 2 up to 5 picks the second.
            double r = RANDOM.nextDouble() * weightSum;
            double temp = 0;
            for (AdConfig2.AdSlot slot: slotList) {
                temp += slot.getWeight();
                if (r < temp) {
                    result = slot;
                    break;
                }
            }
        } else {
            // 从有周期限制的广告位中查找可用的广告位
            for (AdConfig2.AdSlot slot : slots) {
                // The fallback stage is reached when every weighted slot was blocked or at its
                // show limit. It accepts periodic slots against the separate fallback limit, and
                // the block state is not checked here.
                if (!(slot.getWeight() > 0) || slot.getPeriodMinutes() <= 0) {
                    continue;
                }
                if (reachedFallbackLimit(context, slotGroupId, slot, currentTime)) {
                    continue;
                }
                result = slot;
                break;
            }
            // 没有可用广告位时选择屏蔽最早结束的广告位
            if (result == null) {
                // A non-periodic slot that is not blocked has getBlockUntil 0 and so wins. Among
                // blocked ones, the strict comparison keeps the earliest end, and the first slot
                // wins on ties.
                long blockUntilTime = Long.MAX_VALUE;
                for (AdConfig2.AdSlot slot : slots) {
                    if (!(slot.getWeight() > 0) || slot.getPeriodMinutes() != 0) {
                        continue;
                    }
                    long _blockUntilTime = getBlockUntil(slotGroupId, slot);
                    if (blockUntilTime <= _blockUntilTime) {
                        continue;
                    }
                    result = slot;
                    blockUntilTime = _blockUntilTime;
                }
            }
        }
        if (result != null && result.getPeriodMinutes() > 0) {
            recordShow(context, slotGroupId, result, currentTime);
        }
        return result;
    }

    /**
     * The period index is the current time in whole periods. Example: a 30-minute period at
     * 3,600,000 ms gives 3,600,000 / 30 / 60,000 = 2. The stored count applies only if the stored
     * index equals the current one; otherwise a new period has begun and the slot is not limited.
     */
    public final boolean reachedShowLimit(Context context, String slotGroupId, AdConfig2.AdSlot slot, long currentTime) {
        if (slot.getPeriodMinutes() <= 0) {
            return false;
        }
        String timeKey = TIME_KEY_PREFIX + slotGroupId + slot.getSourceId() + slot.getSlotId();
        String countKey = COUNT_KEY_PREFIX + slotGroupId + slot.getSourceId() + slot.getSlotId();
        long preTime = currentTime / slot.getPeriodMinutes() / DateUtils.MINUTE_IN_MILLIS;
        if (preTime == KeyValueStore.getInstance(context).getLong(timeKey, 0L)) {
            if (KeyValueStore.getInstance(context).getInt(countKey, 0) >= slot.getShowLimit()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same period test as reachedShowLimit, but it compares the count against the slot's fallback
     * show limit. The count is shared with the normal limit, since both use the same keys.
     */
    public final boolean reachedFallbackLimit(Context context, String slotGroupId, AdConfig2.AdSlot slot, long currentTime) {
        if (slot.getPeriodMinutes() <= 0) {
            return false;
        }
        String timeKey = TIME_KEY_PREFIX + slotGroupId + slot.getSourceId() + slot.getSlotId();
        String countKey = COUNT_KEY_PREFIX + slotGroupId + slot.getSourceId() + slot.getSlotId();
        long preTime = currentTime / slot.getPeriodMinutes() / DateUtils.MINUTE_IN_MILLIS;
        if (preTime == KeyValueStore.getInstance(context).getLong(timeKey, 0L)) {
            if (KeyValueStore.getInstance(context).getInt(countKey, 0) >= slot.getFallbackShowLimit()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The prefix is the slot group id, so the key matches the one written by blockSlot. An entry
     * whose time has passed stays in the map but no longer blocks.
     */
    public final boolean isBlocked(String prefix, AdConfig2.AdSlot slot, long currentTime) {
        String key = prefix + slot.getSourceId() + slot.getSlotId();
        return blockUntilMap.containsKey(key) && blockUntilMap.get(key) > currentTime;
    }

    /**
     * Returns 0 for a slot never blocked, so it sorts before any blocked slot in selectSlot.
     */
    public final long getBlockUntil(String prefix, AdConfig2.AdSlot slot) {
        String key = prefix + slot.getSourceId() + slot.getSlotId();
        return blockUntilMap.containsKey(key) ? blockUntilMap.get(key) : 0L;
    }

    // 按周期统计展示次数，进入新周期时重新计数
    public final void recordShow(Context context, String slotGroupId, AdConfig2.AdSlot slot, long currentTime) {
        // Must be called only for slots with a positive period, otherwise the division by
        // getPeriodMinutes fails. selectSlot ensures this.
        String timeKey = TIME_KEY_PREFIX + slotGroupId + slot.getSourceId() + slot.getSlotId();
        String countKey = COUNT_KEY_PREFIX + slotGroupId + slot.getSourceId() + slot.getSlotId();
        long preTime = currentTime / slot.getPeriodMinutes() / DateUtils.MINUTE_IN_MILLIS;
        if (preTime == KeyValueStore.getInstance(context).getLong(timeKey, 0L)) {
            KeyValueStore.getInstance(context).putInt(countKey, KeyValueStore.getInstance(context).getInt(countKey, 0) + 1);
            return;
        }
        // A new period index replaces the stored one and restarts the count at 1 for this show.
        KeyValueStore.getInstance(context).putLong(timeKey, preTime);
        KeyValueStore.getInstance(context).putInt(countKey, 1);
    }

    /**
     * Block rules are looked up by the first character of the slot's source id. The first rule
     * whose status codes contain status sets the minutes. A block time above zero stores an expiry
     * time in blockUntilMap and sends a report; otherwise nothing happens.
     */
    public void blockSlot(String slotId, String slotGroupId, AdConfig2.AdSlot slot, String adSourceId, int status, String adSourceCode) {
        if (adMapping == null || adMapping.getBlockRules() == null) {
            return;
        }
        Map<String, List<AdRule>> map =  adMapping.getBlockRules();
        List<AdRule> adRules = map.get(slot.getSourceId().substring(0, 1));
        if (adRules == null) {
            return;
        }
        int blockMinute = 0;
        for (AdRule rule: adRules) {
            if (rule.getStatusCodes().contains(status)) {
                blockMinute = rule.getBlockMinutes();
                break;
            }
        }
        if (blockMinute > 0) {
            long currentTime = System.currentTimeMillis();

            String key = slotGroupId + slot.getSourceId() + slot.getSlotId();
            // blockMinute is widened to long by the multiplication with MINUTE_IN_MILLIS, so the
            // expiry is computed in milliseconds without int overflow.
            blockUntilMap.put(key, currentTime + blockMinute * DateUtils.MINUTE_IN_MILLIS);
            Logger.info(TAG, StringUtil.decode("") + key + "" + blockMinute);
            AdReporter.getInstance().report(adSourceId, slotId, slotGroupId, slot.getSourceId(), slot.getSlotId(), 8, status, adSourceCode, StringUtil.decode("") , blockMinute);
        }
    }

    /**
     * Makes the standard-group entry for cpmGroupId point to the group stored under
     * standardGroupId. If no such group exists, it removes the cpmGroupId entry, so no stale
     * standard group remains for that id.
     */
    public final void replaceStandardGroup(String cpmGroupId, String standardGroupId) {
        Map<String, AdConfig2.AdSlotGroup> groups = config.getStandardSlotGroups();
        if (groups == null) {
            return;
        }
        if (groups.isEmpty()) {
            return;
        }
        if (!groups.containsKey(standardGroupId)) {
            groups.remove(cpmGroupId);
            return;
        }
        groups.put(cpmGroupId, groups.get(standardGroupId));
    }

    /**
     *  获取广告配置
     *  @param listener 回调
     * */
    public void loadConfig(final Context context, String ak, final String appId, ConfigListener listener) {
        // Only one listener is kept; a second loadConfig before notification replaces the first
        // one.
        this.listener = listener;
        HttpParams params = new HttpParams();
        params.put(StringUtil.decode(""), ak);
        params.put(StringUtil.decode(""), appId);
        params.put(StringUtil.decode(""), StringUtil.decode(""));
        params.put(StringUtil.decode(""), StringUtil.decode(""));
        params.put(StringUtil.decode(""), String.valueOf(610200));
        // The callback is bound to the main looper, so both handlers and the listener run on the
        // main thread.
        HttpClient.getInstance().post(UrlConfig.getInstance().getReportUrl() + StringUtil.decode("") + ak + StringUtil.decode(""),
                params, new ResponseCallback<ApiResponse<Map<Integer, List<ApiItem<AdConfig2>>>>>(context.getMainLooper()) {
                    @Override
                    public void onResponse(Request call, Response<ApiResponse<Map<Integer, List<ApiItem<AdConfig2>>>>> r) {
                        if (!r.isSuccessful()) {
                            Logger.warn(TAG, StringUtil.decode("") + r.getMessage());
                        } else {
                            ApiResponse<Map<Integer, List<ApiItem<AdConfig2>>>> response = r.getBody();
                            if (response == null) {
                                Logger.warn(TAG, StringUtil.decode(""));
                            } else {
                                if (response.getCode() != 0) {
                                    Logger.warn(TAG, StringUtil.decode("") + response.getCode() + StringUtil.decode("") + response.getMessage());
                                } else {
                                    Map<Integer, List<ApiItem<AdConfig2>>> map = response.getData();
                                    if (map == null) {
                                        Logger.warn(TAG, StringUtil.decode(""));
                                    } else {
                                        // The reply map is keyed by the same number sent as a
                                        // request parameter above, and only the first item's data
                                        // is used.
                                        List<ApiItem<AdConfig2>> items = map.get(610200);
                                        if (items == null || items.isEmpty()) {
                                            Logger.warn(TAG, StringUtil.decode(""));
                                        } else {
                                            config = items.get(0).getData();
                                        }
                                    }
                                }
                            }
                        }
                        // The config field is not cleared before the request. A config from an
                        // earlier load therefore survives a failed reply and is saved again; the
                        // cache is read only when the field is still null.
                        if (config != null) {
                            saveConfig(context, ak, appId, config);
                        } else {
                            config = loadCachedConfig(context, ak, appId);
                        }
                        loadFinished = true;
                        // The slot groups are picked before notification, so the listener sees the
                        // final group choice.
                        pickSlotGroups();
                        notifyIfReady(context);
                    }
                    @Override
                    public void onFailure(Request call, Throwable t) {
                        Logger.warn(TAG, StringUtil.decode("") + t.getMessage());
                        // 使用上次本地缓存的配置
                        config = loadCachedConfig(context, ak, appId);
                        loadFinished = true;
                        pickSlotGroups();
                        notifyIfReady(context);
                    }
        });
        // Starts the mapping request right away, without waiting for the config reply, so the two
        // replies may arrive in either order.
        fetchAdMapping(context, appId);
    }

    // 同一分组键下有多个广告位组时，按权重随机选定其中一个
    public final void pickSlotGroups() {
        // Groups sharing a group key, or using their own map key when it has none, form one
        // bucket. Each group's key is then overwritten with its own map key. For a bucket of
        // several groups, one is drawn by weight and stored under the bucket key in the slot-group
        // map.
        if (config == null) {
            return;
        }
        Map<String, AdConfig2.AdSlotGroup> groups = config.getSlotGroups();
        if (groups == null) {
            return;
        }
        Map<String, List<AdConfig2.AdSlotGroup>> cpmGroups = new HashMap<>(groups.size());
        for (Map.Entry<String, AdConfig2.AdSlotGroup> entry: groups.entrySet()) {
            String cpm = entry.getValue().getGroupKey();
            if (cpm == null) {
                cpm = entry.getKey();
            }
            if (!cpmGroups.containsKey(cpm)) {
                cpmGroups.put(cpm, new ArrayList<AdConfig2.AdSlotGroup>());
            }
            entry.getValue().setGroupKey(entry.getKey());
            cpmGroups.get(cpm).add(entry.getValue());
        }
        for (Map.Entry<String, List<AdConfig2.AdSlotGroup>> entry: cpmGroups.entrySet()) {
            if (entry.getValue().size() > 1) {
                int sum = 0;
                for (AdConfig2.AdSlotGroup group: entry.getValue()) {
                    sum += group.getWeight();
                }
                // No group with a weight: none is picked, as a group of weight 0 never is.
                if (sum <= 0) {
                    continue;
                }
                // Example: weights 1 and 3 give sum 4. r = 0 picks the first group; r from 1 to 3
                // picks the second.
                int r = new Random().nextInt(sum);
                int temp = 0;
                for (AdConfig2.AdSlotGroup group: entry.getValue()) {
                    temp += group.getWeight();
                    if (r < temp) {
                        groups.put(entry.getKey(), group);
                        // group.getGroupKey() now holds the chosen group's own map key, so the
                        // standard group with that id becomes the standard group for the bucket
                        // key.
                        replaceStandardGroup(entry.getKey(), group.getGroupKey());
                        Logger.info(TAG, StringUtil.decode("") + group.getGroupKey());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Binding is done on every call where both objects exist, so it also runs when only one reply
     * has arrived after an earlier load. The listener fires at most once per loadConfig and then
     * both flags are reset.
     */
    public final void notifyIfReady(Context context) {
        if (config != null && adMapping != null) {
            bindSourceConfigs();
        }
        if (loadFinished && callbackPending) {
            ConfigListener listener = this.listener;
            if (listener != null) {
                listener.onConfigReady(config);
                this.listener = null;
            }
            callbackPending = false;
            loadFinished = false;
        }
    }

    /**
     * The cache key joins ak and appId with an empty string between them. A missing or empty entry
     * and a JSON parse error all return null.
     */
    public final AdConfig2 loadCachedConfig(Context context, String ak, String appId) {
        String json = KeyValueStore.getInstance(context).getString(CONFIG_KEY_PREFIX + ak + "" + appId, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        AdConfig2 result;
        Gson dataParser = new Gson();
        try {
            result = dataParser.fromJson(json, AdConfig2.class);
        } catch (Exception e) {
            Logger.error(TAG, StringUtil.decode("") + e.getMessage());
            return null;
        }
        return result;
    }

    /**
     * Overwrites the cached config for this ak and appId pair with the Gson serialization.
     */
    public final void saveConfig(Context context, String ak, String appId, AdConfig2 config) {
        Gson dataParser = new Gson();
        String json = dataParser.toJson(config);
        KeyValueStore.getInstance(context).putString(CONFIG_KEY_PREFIX + ak + "" + appId, json);
    }

    /**
     *  获取广告来源配置
     *  @param context 安卓上下文
     * */
    public final void fetchAdMapping(final Context context, String appId) {
        // Unlike the config, the mapping is cached under one fixed key, independent of appId.
        HttpParams params = new HttpParams();
        params.put(StringUtil.decode(""), StringUtil.decode(""));
        params.put(StringUtil.decode(""), appId);
        params.put(StringUtil.decode(""), StringUtil.decode(""));
        params.put(StringUtil.decode(""), StringUtil.decode(""));
        params.put(StringUtil.decode(""), String.valueOf(610210));
        HttpClient.getInstance().post(UrlConfig.getInstance().getReportUrl() + StringUtil.decode(""), params,
                new ResponseCallback<ApiResponse<Map<Integer, List<ApiItem<AdMapping>>>>>(context.getMainLooper()) {
                    @Override
                    public void onResponse(Request call, Response<ApiResponse<Map<Integer, List<ApiItem<AdMapping>>>>> r) {
                        if (!r.isSuccessful()) {
                            Logger.warn(TAG, StringUtil.decode("") + r.getMessage());
                        } else {
                            ApiResponse<Map<Integer, List<ApiItem<AdMapping>>>> response = r.getBody();
                            if (response == null) {
                                Logger.warn(TAG, StringUtil.decode(""));
                            } else {
                                if (response.getCode() != 0) {
                                    Logger.warn(TAG, StringUtil.decode("") + response.getCode() + StringUtil.decode("") + response.getMessage());
                                } else {
                                    Map<Integer, List<ApiItem<AdMapping>>> map = response.getData();
                                    if (map == null) {
                                        Logger.warn(TAG, StringUtil.decode(""));
                                    } else {
                                        List<ApiItem<AdMapping>> items = map.get(610210);
                                        if (items == null || items.isEmpty()) {
                                            Logger.warn(TAG, StringUtil.decode(""));
                                        } else {
                                            adMapping = items.get(0).getData();
                                        }
                                    }
                                }
                            }
                        }
                        // As with config, a mapping left from an earlier load survives a failed
                        // reply.
                        if (adMapping != null) {
                            saveMapping(context, adMapping);
                        } else {
                            adMapping = loadCachedMapping(context);
                        }
                        // Set on every outcome, so a failed mapping request still lets the
                        // listener fire once the config reply is in.
                        callbackPending = true;
                        notifyIfReady(context);
                    }
                    @Override
                    public void onFailure(Request call, Throwable t) {
                        Logger.warn(TAG, StringUtil.decode("") + t.getMessage());
                        // 使用上次本地缓存的配置
                        adMapping = loadCachedMapping(context);
                        callbackPending = true;
                        notifyIfReady(context);
                    }
        });
    }

    /**
     * Returns null for a missing or empty entry or a JSON parse error.
     */
    public final AdMapping loadCachedMapping(Context context) {
        String json = KeyValueStore.getInstance(context).getString(AD_CONFIG_KEY, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        AdMapping result;
        Gson dataParser = new Gson();
        try {
            result = dataParser.fromJson(json, AdMapping.class);
        } catch (Exception e) {
            Logger.error(TAG, StringUtil.decode("") + e.getMessage());
            return null;
        }
        return result;
    }

    public final void saveMapping(Context context, AdMapping adMapping) {
        Gson dataParser = new Gson();
        String json = dataParser.toJson(adMapping);
        KeyValueStore.getInstance(context).putString(AD_CONFIG_KEY, json);
    }
}
