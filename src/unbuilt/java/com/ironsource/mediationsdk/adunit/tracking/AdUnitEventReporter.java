/*
 * Turns ad-unit lifecycle events into numeric event IDs and logs them with merged parameters. The
 * constructor fixes the ad unit and source type and picks the events manager. It then fills one
 * lookup table per ad unit, mapping each AdUnitEvent to an EventIdPair, and last creates the
 * per-phase handlers, each given this reporter. reportEvent is the single way out: it picks the
 * table that matches the ad unit and asks the pair for the ID belonging to this reporter's source
 * type. It drops the event when that ID is -1, and otherwise hands the ID, timestamp and a JSON
 * object of merged data to the events manager.
 */
package com.ironsource.mediationsdk.adunit.tracking;

import com.ironsource.environment.events.AdUnitEventData;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.IAdUnitEventManager;
import com.ironsource.mediationsdk.events.InterstitialEventsManager;
import com.ironsource.mediationsdk.events.RewardedVideoEventsManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * One instance serves one ad unit and one source type. Both are fixed at construction and decide
 * every lookup that reportEvent makes.
 */
public final class AdUnitEventReporter {
    /**
     * Decides both which events manager is used and which of the four tables reportEvent consults.
     * OFFERWALL gets the rewarded-video manager but matches none of reportEvent's four branches,
     * so every event for it resolves to -1 and nothing is logged.
     */
    public final IronSource.AD_UNIT adUnit;
    /**
     * Handed to EventIdPair.getEventId to choose one of the pair's two IDs. The same AdUnitEvent
     * can therefore map to different IDs, or to -1, depending on whether this reporter is
     * MEDIATION or PROVIDER.
     */
    public final AdSourceType sourceType;

    /**
     * Receives every logged event; it is chosen once in the constructor and never reassigned.
     */
    public final IAdUnitEventManager eventManager;
    /**
     * The four tables are built fresh for each instance and are filled only in the constructor. An
     * event absent from the relevant table behaves exactly like one whose chosen ID is -1:
     * reportEvent logs nothing for it.
     */
    public final HashMap<AdUnitEvent, EventIdPair> interstitialEvents;
    public final HashMap<AdUnitEvent, EventIdPair> rewardedVideoEvents;
    public final HashMap<AdUnitEvent, EventIdPair> bannerEvents;
    public final HashMap<AdUnitEvent, EventIdPair> nativeAdEvents;

    /**
     * Optional source of base data for every event; when null, events carry only the caller's
     * params. It is not final, so it can be replaced after construction, and reportEvent reads it
     * again on each call.
     */
    public EventDataProvider dataProvider;

    /**
     * All six handlers are created at the end of the constructor, each holding a reference back to
     * this reporter.
     */
    public InitEventHandler initHandler;
    public TroubleshootEventHandler troubleshootHandler;
    public LoadEventHandler loadHandler;
    public ReloadEventHandler reloadHandler;
    public ShowEventHandler showHandler;
    public CollectTokenEventHandler collectTokenHandler;

    /**
     * adUnit must not be null, because the manager choice below calls adUnit.equals on it. A null
     * sourceType or dataProvider is not rejected here.
     */
    public AdUnitEventReporter(IronSource.AD_UNIT adUnit, AdSourceType sourceType, EventDataProvider dataProvider) {
        this.adUnit = adUnit;
        this.sourceType = sourceType;
        this.dataProvider = dataProvider;

        // Only REWARDED_VIDEO and OFFERWALL get the rewarded-video manager; INTERSTITIAL, BANNER,
        // NATIVE_AD and any other value share the interstitial manager. For example, a banner
        // reporter's LOAD_AD event (3001 or 3002) is logged through InterstitialEventsManager.
        this.eventManager = adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL)
                ? RewardedVideoEventsManager.getInstance()
                : InterstitialEventsManager.getInstance();

        // Interstitial table: its IDs sit in the 2000s and 82000s, apart from 88001 and 88002,
        // which all four tables share.
        this.interstitialEvents = new HashMap<>();
        this.interstitialEvents.put(AdUnitEvent.INIT_STARTED, new EventIdPair(82312, -1));
        this.interstitialEvents.put(AdUnitEvent.INIT_ENDED, new EventIdPair(82313, -1));
        // A -1 in one slot means the event is reported only for the source type whose slot holds a
        // real ID. Here SESSION_CAPPED logs 2401 only when getEventId picks the second value, and
        // is skipped otherwise.
        this.interstitialEvents.put(AdUnitEvent.SESSION_CAPPED, new EventIdPair(-1, 2401));
        this.interstitialEvents.put(AdUnitEvent.PLACEMENT_CAPPED, new EventIdPair(2400, -1));
        this.interstitialEvents.put(AdUnitEvent.AUCTION_REQUEST, new EventIdPair(2000, -1));
        this.interstitialEvents.put(AdUnitEvent.AUCTION_SUCCESS, new EventIdPair(2301, -1));
        this.interstitialEvents.put(AdUnitEvent.AUCTION_FAILED, new EventIdPair(2300, -1));
        this.interstitialEvents.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventIdPair(2310, -1));
        this.interstitialEvents.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventIdPair(2311, -1));
        // INIT_SUCCESS and INIT_FAILED are -1 in both slots in all four tables, so reportEvent
        // never logs them, whatever the source type.
        this.interstitialEvents.put(AdUnitEvent.INIT_SUCCESS, new EventIdPair(-1, -1));
        this.interstitialEvents.put(AdUnitEvent.INIT_FAILED, new EventIdPair(-1, -1));
        this.interstitialEvents.put(AdUnitEvent.SHOW_AD_SUCCESS, new EventIdPair(-1, 2202));
        this.interstitialEvents.put(AdUnitEvent.AD_OPENED, new EventIdPair(-1, 2005));
        this.interstitialEvents.put(AdUnitEvent.AD_CLOSED, new EventIdPair(-1, 2204));
        this.interstitialEvents.put(AdUnitEvent.AD_CLICKED, new EventIdPair(-1, 2006));

        // These entries carry two different IDs, so the same event logs a distinct ID per source
        // type. LOAD_AD, for instance, becomes 2001 for one source type and 2002 for the other.
        this.interstitialEvents.put(AdUnitEvent.LOAD_AD, new EventIdPair(2001, 2002));
        this.interstitialEvents.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventIdPair(2004, 2003));
        this.interstitialEvents.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventIdPair(2110, 2200));
        this.interstitialEvents.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventIdPair(-1, 2213));
        this.interstitialEvents.put(AdUnitEvent.SHOW_AD, new EventIdPair(2100, 2201));
        this.interstitialEvents.put(AdUnitEvent.SHOW_AD_FAILED, new EventIdPair(2111, 2203));
        this.interstitialEvents.put(AdUnitEvent.AD_UNIT_CAPPED, new EventIdPair(2303, -1));

        this.interstitialEvents.put(AdUnitEvent.COLLECT_TOKEN, new EventIdPair(2320, -1));
        this.interstitialEvents.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventIdPair(2321, -1));
        this.interstitialEvents.put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventIdPair(2322, -1));

        this.interstitialEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventIdPair(2020, -1));
        this.interstitialEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventIdPair(2021, -1));
        this.interstitialEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventIdPair(2022, -1));
        this.interstitialEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventIdPair(2023, -1));

        // Troubleshoot entries repeat one ID in both slots, so they log the same ID for MEDIATION
        // and PROVIDER alike.
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventIdPair(82040, 82040));
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventIdPair(82041, 82041));
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventIdPair(82050, 82050));
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventIdPair(82051, 82051));
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventIdPair(82060, 82060));
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventIdPair(82061, 82061));
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventIdPair(82070, 82070));
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventIdPair(82071, 82071));
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventIdPair(82074, 82074));
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventIdPair(82075, 82075));
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventIdPair(82073, 82073));

        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventIdPair(82072, 82072));
        // 88001 and 88002 appear unchanged in other tables, so these events carry the same ID for
        // every ad unit; only the events manager they are sent to differs.
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventIdPair(88001, 88001));
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventIdPair(88002, 88002));

        // Only the first slot is set, so this notification error is logged just for the source
        // type that getEventId maps to the first value.
        this.interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventIdPair(82317, -1));

        // Rewarded-video table, with IDs in the 1000s and 81000s. It alone holds AD_REWARDED,
        // AD_STARTED, AD_ENDED, AD_VISIBLE, the availability-changed pair, SHOW_AD_CHANCE and
        // LOAD_AD_FAILED. Reporting any of these from another ad unit's reporter yields nothing.
        this.rewardedVideoEvents = new HashMap<>();
        this.rewardedVideoEvents.put(AdUnitEvent.INIT_STARTED, new EventIdPair(81312, -1));
        this.rewardedVideoEvents.put(AdUnitEvent.INIT_ENDED, new EventIdPair(81313, -1));
        this.rewardedVideoEvents.put(AdUnitEvent.SESSION_CAPPED, new EventIdPair(-1, 1401));
        this.rewardedVideoEvents.put(AdUnitEvent.PLACEMENT_CAPPED, new EventIdPair(1400, -1));
        this.rewardedVideoEvents.put(AdUnitEvent.AUCTION_REQUEST, new EventIdPair(1300, -1));
        this.rewardedVideoEvents.put(AdUnitEvent.AUCTION_SUCCESS, new EventIdPair(1302, -1));
        this.rewardedVideoEvents.put(AdUnitEvent.AUCTION_FAILED, new EventIdPair(1301, -1));
        this.rewardedVideoEvents.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventIdPair(1310, -1));
        this.rewardedVideoEvents.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventIdPair(1311, -1));
        this.rewardedVideoEvents.put(AdUnitEvent.INIT_SUCCESS, new EventIdPair(-1, -1));
        this.rewardedVideoEvents.put(AdUnitEvent.INIT_FAILED, new EventIdPair(-1, -1));
        this.rewardedVideoEvents.put(AdUnitEvent.AD_VISIBLE, new EventIdPair(-1, 1206));
        this.rewardedVideoEvents.put(AdUnitEvent.AD_OPENED, new EventIdPair(-1, 1005));
        this.rewardedVideoEvents.put(AdUnitEvent.AD_CLOSED, new EventIdPair(-1, 1203));
        this.rewardedVideoEvents.put(AdUnitEvent.AD_STARTED, new EventIdPair(-1, 1204));
        this.rewardedVideoEvents.put(AdUnitEvent.AD_ENDED, new EventIdPair(-1, 1205));
        this.rewardedVideoEvents.put(AdUnitEvent.AD_CLICKED, new EventIdPair(-1, 1006));
        this.rewardedVideoEvents.put(AdUnitEvent.AD_REWARDED, new EventIdPair(-1, 1010));
        // Availability changes carry IDs in both slots, so a reporter of either source type logs
        // them, with 1111 and 1207 as the two options for the true case.
        this.rewardedVideoEvents.put(AdUnitEvent.AD_AVAILABILITY_CHANGED_TRUE, new EventIdPair(1111, 1207));
        this.rewardedVideoEvents.put(AdUnitEvent.AD_AVAILABILITY_CHANGED_FALSE, new EventIdPair(1112, 1208));

        this.rewardedVideoEvents.put(AdUnitEvent.LOAD_AD, new EventIdPair(1000, 1001));
        this.rewardedVideoEvents.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventIdPair(1003, 1002));
        this.rewardedVideoEvents.put(AdUnitEvent.LOAD_AD_FAILED, new EventIdPair(-1, 1200));
        this.rewardedVideoEvents.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventIdPair(1220, 1212));
        this.rewardedVideoEvents.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventIdPair(-1, 1213));
        this.rewardedVideoEvents.put(AdUnitEvent.SHOW_AD, new EventIdPair(1100, 1201));
        this.rewardedVideoEvents.put(AdUnitEvent.SHOW_AD_CHANCE, new EventIdPair(-1, 1209));
        this.rewardedVideoEvents.put(AdUnitEvent.SHOW_AD_FAILED, new EventIdPair(1113, 1202));
        this.rewardedVideoEvents.put(AdUnitEvent.AD_UNIT_CAPPED, new EventIdPair(1303, -1));

        this.rewardedVideoEvents.put(AdUnitEvent.COLLECT_TOKEN, new EventIdPair(1320, -1));
        this.rewardedVideoEvents.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventIdPair(1321, -1));
        this.rewardedVideoEvents.put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventIdPair(1322, -1));

        this.rewardedVideoEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventIdPair(1020, -1));
        // Unlike the interstitial table, where the instance token events fill only the first slot,
        // here success, failure and timeout repeat the ID in both slots, so both source types log
        // them.
        this.rewardedVideoEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventIdPair(1021, 1021));
        this.rewardedVideoEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventIdPair(1022, 1022));
        this.rewardedVideoEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventIdPair(1023, 1023));

        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventIdPair(81040, 81040));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventIdPair(81041, 81041));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventIdPair(81050, 81050));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventIdPair(81051, 81051));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventIdPair(81060, 81060));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventIdPair(81061, 81061));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventIdPair(81070, 81070));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventIdPair(81071, 81071));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventIdPair(81074, 81074));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventIdPair(81075, 81075));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventIdPair(81073, 81073));

        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_LOAD_FAILED, new EventIdPair(81001, 81001));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventIdPair(81072, 81072));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventIdPair(88001, 88001));
        // TROUBLESHOOTING_WATERFALL_OVERHEAD, TROUBLESHOOT_LOAD_FAILED and TROUBLESHOOT_AD_EXPIRED
        // occur only in this table. Conversely, this table has no
        // TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR entry, so that event is dropped for
        // rewarded video.
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventIdPair(81318, 81318));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventIdPair(81317, -1));
        this.rewardedVideoEvents.put(AdUnitEvent.TROUBLESHOOT_AD_EXPIRED, new EventIdPair(81323, 81323));

        // Banner table, with IDs in the 3000s and 83000s. It has no SESSION_CAPPED, SHOW_AD or
        // AD_CLOSED entries. It adds reload variants, DESTROY_AD, SKIP_RELOAD_AD and the
        // left-application and screen events, and its AD_OPENED and AD_CLICKED fill both slots.
        this.bannerEvents = new HashMap<>();
        this.bannerEvents.put(AdUnitEvent.INIT_STARTED, new EventIdPair(83312, -1));
        this.bannerEvents.put(AdUnitEvent.INIT_ENDED, new EventIdPair(83313, -1));

        this.bannerEvents.put(AdUnitEvent.PLACEMENT_CAPPED, new EventIdPair(3400, -1));
        this.bannerEvents.put(AdUnitEvent.AUCTION_REQUEST, new EventIdPair(3500, -1));
        this.bannerEvents.put(AdUnitEvent.AUCTION_SUCCESS, new EventIdPair(3502, -1));
        this.bannerEvents.put(AdUnitEvent.AUCTION_FAILED, new EventIdPair(3501, -1));
        this.bannerEvents.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventIdPair(3510, -1));
        this.bannerEvents.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventIdPair(3511, -1));
        this.bannerEvents.put(AdUnitEvent.INIT_SUCCESS, new EventIdPair(-1, -1));
        this.bannerEvents.put(AdUnitEvent.INIT_FAILED, new EventIdPair(-1, -1));
        this.bannerEvents.put(AdUnitEvent.AD_OPENED, new EventIdPair(3119, 3009));
        this.bannerEvents.put(AdUnitEvent.AD_CLICKED, new EventIdPair(3112, 3008));

        this.bannerEvents.put(AdUnitEvent.LOAD_AD, new EventIdPair(3001, 3002));
        // The RELOAD_* events, SKIP_RELOAD_AD and the unexpected-reload troubleshoot events exist
        // only in this table. Reporting them from any other ad unit's reporter produces no log.
        this.bannerEvents.put(AdUnitEvent.RELOAD_AD, new EventIdPair(3011, 3012));
        this.bannerEvents.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventIdPair(3110, 3005));
        this.bannerEvents.put(AdUnitEvent.RELOAD_AD_SUCCESS, new EventIdPair(3116, 3015));
        this.bannerEvents.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventIdPair(3111, 3300));
        this.bannerEvents.put(AdUnitEvent.RELOAD_AD_FAILED_WITH_REASON, new EventIdPair(3201, 3301));
        this.bannerEvents.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventIdPair(-1, 3306));
        this.bannerEvents.put(AdUnitEvent.RELOAD_AD_NO_FILL, new EventIdPair(-1, 3307));
        this.bannerEvents.put(AdUnitEvent.AD_UNIT_CAPPED, new EventIdPair(3506, -1));

        this.bannerEvents.put(AdUnitEvent.COLLECT_TOKEN, new EventIdPair(3520, -1));
        this.bannerEvents.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventIdPair(3521, -1));
        this.bannerEvents.put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventIdPair(3522, -1));

        this.bannerEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventIdPair(3020, -1));
        this.bannerEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventIdPair(3021, 3021));
        this.bannerEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventIdPair(3022, 3022));
        this.bannerEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventIdPair(3023, 3023));

        // DESTROY_AD has an ID in both slots (3100 and 3305), so either source type logs it.
        this.bannerEvents.put(AdUnitEvent.DESTROY_AD, new EventIdPair(3100, 3305));
        this.bannerEvents.put(AdUnitEvent.SKIP_RELOAD_AD, new EventIdPair(3200, -1));
        this.bannerEvents.put(AdUnitEvent.AD_LEFT_APPLICATION, new EventIdPair(3115, 3304));
        this.bannerEvents.put(AdUnitEvent.AD_PRESENT_SCREEN, new EventIdPair(3113, 3302));
        this.bannerEvents.put(AdUnitEvent.AD_DISMISS_SCREEN, new EventIdPair(3114, 3303));

        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventIdPair(83040, 83040));
        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventIdPair(83041, 83041));
        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventIdPair(83050, 83050));
        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventIdPair(83051, 83051));
        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventIdPair(83060, 83060));
        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventIdPair(83061, 83061));
        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventIdPair(83070, 83070));
        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventIdPair(83071, 83071));
        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS, new EventIdPair(83074, 83074));
        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED, new EventIdPair(83075, 83075));
        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventIdPair(83073, 83073));
        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_OPENED, new EventIdPair(83076, 83076));

        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventIdPair(83072, 83072));
        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventIdPair(88001, 88001));
        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventIdPair(88002, 88002));

        this.bannerEvents.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventIdPair(83317, -1));

        // Native-ad table, with IDs in the 4000s and 84000s. It mirrors the banner table without
        // the reload, skip-reload, left-application and present or dismiss screen events.
        this.nativeAdEvents = new HashMap<>();
        this.nativeAdEvents.put(AdUnitEvent.INIT_STARTED, new EventIdPair(84312, -1));
        this.nativeAdEvents.put(AdUnitEvent.INIT_ENDED, new EventIdPair(84313, -1));

        this.nativeAdEvents.put(AdUnitEvent.PLACEMENT_CAPPED, new EventIdPair(4400, -1));
        this.nativeAdEvents.put(AdUnitEvent.AUCTION_REQUEST, new EventIdPair(4500, -1));
        this.nativeAdEvents.put(AdUnitEvent.AUCTION_SUCCESS, new EventIdPair(4502, -1));
        this.nativeAdEvents.put(AdUnitEvent.AUCTION_FAILED, new EventIdPair(4501, -1));
        this.nativeAdEvents.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventIdPair(4510, -1));
        this.nativeAdEvents.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventIdPair(4511, -1));
        this.nativeAdEvents.put(AdUnitEvent.INIT_SUCCESS, new EventIdPair(-1, -1));
        this.nativeAdEvents.put(AdUnitEvent.INIT_FAILED, new EventIdPair(-1, -1));
        this.nativeAdEvents.put(AdUnitEvent.AD_OPENED, new EventIdPair(4119, 4009));
        this.nativeAdEvents.put(AdUnitEvent.AD_CLICKED, new EventIdPair(4112, 4008));
        this.nativeAdEvents.put(AdUnitEvent.LOAD_AD, new EventIdPair(4001, 4002));
        this.nativeAdEvents.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventIdPair(4110, 4005));
        this.nativeAdEvents.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventIdPair(4111, 4300));
        this.nativeAdEvents.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventIdPair(-1, 4306));
        this.nativeAdEvents.put(AdUnitEvent.AD_UNIT_CAPPED, new EventIdPair(4506, -1));

        this.nativeAdEvents.put(AdUnitEvent.COLLECT_TOKEN, new EventIdPair(4520, -1));
        this.nativeAdEvents.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventIdPair(4521, -1));
        this.nativeAdEvents.put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventIdPair(4522, -1));
        this.nativeAdEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventIdPair(4020, -1));
        this.nativeAdEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventIdPair(4021, 4021));
        this.nativeAdEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventIdPair(4022, 4022));
        this.nativeAdEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventIdPair(4023, 4023));

        // DESTROY_AD is kept from the banner layout, here as 4100 and 4305.
        this.nativeAdEvents.put(AdUnitEvent.DESTROY_AD, new EventIdPair(4100, 4305));

        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventIdPair(84040, 84040));
        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventIdPair(84041, 84041));
        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventIdPair(84050, 84050));
        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventIdPair(84051, 84051));
        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventIdPair(84060, 84060));
        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventIdPair(84061, 84061));
        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventIdPair(84070, 84070));
        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventIdPair(84071, 84071));
        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventIdPair(84073, 84073));
        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_OPENED, new EventIdPair(84076, 84076));
        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventIdPair(84072, 84072));
        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventIdPair(88001, 88001));
        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventIdPair(88002, 88002));
        this.nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventIdPair(84317, -1));

        // The handlers are built only after every final table and eventManager has been assigned.
        // Each handler receives this before the constructor returns, so anything it reads from the
        // reporter is already set.
        this.initHandler = new InitEventHandler(this);
        this.loadHandler = new LoadEventHandler(this);
        this.showHandler = new ShowEventHandler(this);
        this.collectTokenHandler = new CollectTokenEventHandler(this);
        this.reloadHandler = new ReloadEventHandler(this);
        this.troubleshootHandler = new TroubleshootEventHandler(this);
    }

    /**
     * Looks up the ID for adUnitEvent, silently returns when there is none, and otherwise logs it
     * once. eventParams may be null or empty, and eventTimestamp is passed on unchanged. Example:
     * a REWARDED_VIDEO reporter reporting LOAD_AD gets the pair 1000/1001, getEventId picks one by
     * sourceType, and the event is logged with that ID.
     */
    public final void reportEvent(AdUnitEvent adUnitEvent, HashMap<String, Object> eventParams, long eventTimestamp) {
        int eventId;

        try {
            // Each branch needs both the ad-unit match and the key. If the ad unit matches but the
            // key is missing, control falls through the remaining branches, which all fail on
            // adUnit, and ends at -1.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(this.adUnit)
                    && interstitialEvents.containsKey(adUnitEvent)) {
                // The containsKey guard means get never returns null here for a missing key, so
                // getEventId is only called on a stored pair.
                eventId = interstitialEvents.get(adUnitEvent).getEventId(sourceType);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(this.adUnit)
                    && rewardedVideoEvents.containsKey(adUnitEvent)) {
                eventId = rewardedVideoEvents.get(adUnitEvent).getEventId(sourceType);
            } else if (IronSource.AD_UNIT.BANNER.equals(this.adUnit)
                    && bannerEvents.containsKey(adUnitEvent)) {
                eventId = bannerEvents.get(adUnitEvent).getEventId(sourceType);
            } else if (IronSource.AD_UNIT.NATIVE_AD.equals(this.adUnit)
                    && nativeAdEvents.containsKey(adUnitEvent)) {
                eventId = nativeAdEvents.get(adUnitEvent).getEventId(sourceType);
            } else {
                // Reached for OFFERWALL or any unmatched ad unit, and for events missing from the
                // matching table.
                eventId = -1;
            }
        } catch (Exception e) {
            // Any exception from the lookup, including one thrown inside getEventId, is printed
            // and turned into -1. A lookup failure therefore skips the event instead of
            // propagating to the caller.
            e.printStackTrace();
            eventId = -1;
        }

        // -1 comes from the tables themselves, from a missing key or from the catch block.
        // Returning before any data is built means nothing reaches eventManager in all three
        // cases.
        if (-1 == eventId) {//there is no relevant event ID to report on
            return;
        }

        // A fresh map for each call, so neither the provider's map nor the caller's eventParams is
        // modified by the merge below.
        HashMap<String, Object> eventData = new HashMap<>();
        //initial data for every event
        if (this.dataProvider != null) {
            // Provider data goes in first, as the base layer every event shares.
            eventData.putAll(dataProvider.getEventData(adUnitEvent));
        }

        //specific data for this event
        if (eventParams != null && !eventParams.isEmpty()) {
            // Caller params are applied after the provider data, so they win on a shared key. If
            // the provider supplies k=1 and eventParams holds k=2, the logged JSON has k=2.
            eventData.putAll(eventParams);
        }

        // The merged map is wrapped in a JSONObject. With no provider and no params it is simply
        // an empty object, and the event is still logged with its ID and timestamp.
        AdUnitEventData adUnitEventData = new AdUnitEventData(eventId, eventTimestamp, new JSONObject(eventData));
        // Sent to the manager chosen in the constructor, so banner and native events go through
        // the interstitial manager.
        eventManager.log(adUnitEventData);
    }

    /**
     * Passed to EventIdPair.getEventId, which selects which of each pair's two IDs applies to this
     * reporter.
     */
    public enum AdSourceType {
        MEDIATION,
        PROVIDER
    }
}
