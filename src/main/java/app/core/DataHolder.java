/*
 * DataHolder keeps five untyped slots whose meaning depends on `kind`, which is set by the
 * constructor that built it. Kind 0 turns a navigation graph (third) and a destination list
 * (fourth) into a deep-link task stack. Kind 3 batches log entries into JSON and queues work on
 * the executor in second. Kind 8 caches reCAPTCHA token tasks in the map in first. Kind 19 holds
 * the registries that flattenMappings fills. The model builders check the slots they require and
 * then return typed models. Each method casts the slots to the types of one kind, so calling it on
 * a holder of another kind fails at a cast or a null dereference.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import crash.Charsets;
import crash.EditorViewModel;
import crash.EventApp;
import crash.EventDevice;
import crash.EventLog;
import crash.EventModel;
import crash.ExceptionModel;
import crash.ExecutionInfo;
import crash.ExecutionModel;
import crash.MessageSender;
import crash.ModelList;
import crash.SignalModel;
import crash.SymbolModel;

import app.controller.AppDataState;
import app.data.AppDataHelper;
import app.data.ComponentContext;
import app.data.MultiHolder;
import app.lambda.DispatchLambda;
import app.reflect2.ReflectionException;
import app.refresh.AccessorState;
import app.refresh.CachedEventHandler;
import app.refresh.EventBuffer;
import app.refresh.EventFlowBlock;
import app.refresh.ResourceRequest;
import app.refresh.SourceCollector;
import app.tasks.AppInfo;
import app.tasks.ImageDao;
import app.webdialog.JsonObject;
import app.webdialog.LogDelivery;
import app.webdialog.LogEntry;
import app.webdialog.LogTask;
import app.webdialog.RefreshScope;
import app.webdialog.ResourceHolder;

import com.google.firebase.FirebaseApp;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.ArrayDeque;
import kotlin.collections.SetsKt;

import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import convert.CalendarConverter;
import convert.Converter;
import convert.ConverterSet;
import convert.DateConverter;
import convert.LongConverter;
import convert.NullConverter;
import convert.ReadableDurationConverter;
import convert.ReadableInstantConverter;
import convert.ReadableIntervalConverter;
import convert.ReadablePartialConverter;
import convert.ReadablePeriodConverter;
import convert.StringConverter;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import definitions.Definition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import extensions.ExtensionStore;

import kotlinx.coroutines.flow.Flow;
import androidx.paging.SimpleChannelFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowKt;

import di.providers.SingletonProvider;
import di.providers.ProviderFactory;

import kotlin.jvm.functions.Function2;
import inject.ValueProvider;
import lazy.LazyValue;
import mediator.MediatorHandle;
import app.context.AppContextProvider;
import props.PropertyStore;
import qualifiers.TypeQualifiers;
import registry.ScopeDefinitions;
import resolve.ParameterResolver;
import resolve.ResolverComponents;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import storage.StorageHandle;
import trace.ComposeScope;
import tracking.RequestTracker;
import transport.TransportModule;
import types.DataHelperAdapter;
import util.CacheConfig;

import org.json.JSONObject;

public final class DataHolder {
	public static DataHolder instance;
	// Selects which role this holder plays; the slots below are used differently per kind.
	public int kind;
	/**
	 * The same five slots hold different things per kind: in kind 9 they are timestamp, type, app,
	 * device and log, and in kind 0 they are the Context, the base Intent, the graph and the
	 * destination list.
	 */
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
	public Object fifth;
	/**
	 * An Activity context targets its own class, and any other context uses the package's launch
	 * intent, falling back to an empty Intent when there is none. The destination list in fourth
	 * starts empty, and buildDeepLink refuses to run until something is added to it.
	 */
	public DataHolder(Context context) {
		this.kind = 0;
		Intrinsics.checkNotNullParameter(context, "context");
		this.first = context;
		Intent intent;
		if (context instanceof Activity) {
			intent = new Intent(((Context)this.first), ((Context)this.first).getClass());
		} else {
			intent = ((Context)this.first).getPackageManager().getLaunchIntentForPackage(((Context)this.first).getPackageName());
			if (intent == null) {
				intent = new Intent();
			}
		}
		// The same fixed flag set is added whichever branch produced the intent, including the
		// empty fallback.
		intent.addFlags(268468224);
		this.second = intent;
		this.fourth = new ArrayList();
	}
	/**
	 * Third and fourth both hold the same lazy qualifiers, and getViewModel reads through fourth.
	 * The ComponentContext in fifth points back to this holder and shares the same resolver, so it
	 * resolves against the same components.
	 */
	public DataHolder(ResolverComponents components, ParameterResolver resolver, LazyValue qualifiers) {
		this.kind = 17;
		Intrinsics.checkNotNullParameter(components, "components");
		Intrinsics.checkNotNullParameter(resolver, "typeParameterResolver");
		Intrinsics.checkNotNullParameter(qualifiers, "delegateForDefaultTypeQualifiers");
		this.first = components;
		this.second = resolver;
		this.third = qualifiers;
		this.fourth = qualifiers;
		final ComponentContext componentContext = new ComponentContext();
		componentContext.resolverContext = this;
		componentContext.typeParameterResolver = resolver;
		componentContext.dataHelper = new AppDataHelper(null);
		componentContext.adapter = new DataHelperAdapter((AppDataHelper)componentContext.dataHelper);
		this.fifth = componentContext;
	}
	public DataHolder(final EventModel model) {
		this(model, 0);
		this.kind = 9;
	}
	/**
	 * The slots are filled in the order buildEventModel reads them back, so a model can be copied
	 * here, its public slots changed, and the result rebuilt.
	 */
	public DataHolder(EventModel model, int variant) {
		this.kind = 9;
		this.first = model.timestamp;
		this.second = model.type;
		this.third = model.app;
		this.fourth = model.device;
		this.fifth = model.log;
	}
	/**
	 * Kind 7 starts with every slot null, ready for a model builder. Kind 18 builds the five
	 * converter sets that toString reports in this same order. Kind 19 creates registries that are
	 * each constructed with this holder, which flattenMappings reaches through the ImageDao's
	 * owner. Any other value leaves all five slots null.
	 */
	public DataHolder(int n) {
		this.kind = n;
		switch (n) {
			case 7: {
				this.first = null;
				this.second = null;
				this.third = null;
				this.fourth = null;
				this.fifth = null;
				break;
			}
			case 18: {
				final ReadableInstantConverter instantConverter = ReadableInstantConverter.INSTANCE;
				final StringConverter stringConverter = StringConverter.INSTANCE;
				final CalendarConverter calendarConverter = CalendarConverter.INSTANCE;
				final DateConverter dateConverter = DateConverter.INSTANCE;
				final LongConverter longConverter = LongConverter.INSTANCE;
				final NullConverter nullConverter = NullConverter.INSTANCE;
				this.first = new ConverterSet(new Converter[]{instantConverter, stringConverter, calendarConverter, dateConverter, longConverter, nullConverter});
				// The partial set is the instant list with ReadablePartialConverter placed in
				// front. The duration and period sets drop the calendar and date converters, and
				// the interval set keeps only three converters.
				this.second = new ConverterSet(new Converter[] { ReadablePartialConverter.INSTANCE, instantConverter, stringConverter, calendarConverter, dateConverter, longConverter, nullConverter });
				final ReadableDurationConverter durationConverter = ReadableDurationConverter.INSTANCE;
				final ReadableIntervalConverter intervalConverter = ReadableIntervalConverter.INSTANCE;
				this.third = new ConverterSet(new Converter[] {durationConverter, intervalConverter, stringConverter, longConverter, nullConverter });
				this.fourth = new ConverterSet(new Converter[] {durationConverter, ReadablePeriodConverter.INSTANCE, intervalConverter, stringConverter, nullConverter });
				this.fifth = new ConverterSet(new Converter[] {intervalConverter, stringConverter, nullConverter});
				break;
			}
			case 19: {
				this.first = new ScopeDefinitions(this);
				this.second = new ImageDao(this);
				this.third = new PropertyStore(this);
				this.fourth = new ExtensionStore(this);
				// flattenMappings reads this object back through the owner's fifth slot and passes
				// it a level and a message for each index it records.
				final androidx.work.w_2 logger = new androidx.work.w_2(0, 0, 0);
				logger.a = 5;
				this.fifth = logger;
				break;
			}
			default: {
				break;
			}
		}
	}
	/**
	 * Kind 2: updateAndInvoke holds the lock in fourth while it may swap the request in third and
	 * then hands both accessor states to a callback. Fifth keeps the mediator handle.
	 */
	public DataHolder(MediatorHandle handle) {
		this.kind = 2;
		this.fifth = handle;
		this.first = new AccessorState();
		this.second = new AccessorState();
		this.fourth = new ReentrantLock();
	}
	/**
	 * Kind 8: first maps a key to a pending token Task and acts as getRecaptchaToken's cache, and
	 * fourth is the auth instance that issues new token tasks.
	 */
	public DataHolder(FirebaseApp app, final FirebaseAuth fourth) {
		this.kind = 8;
		final CacheConfig fifth = new CacheConfig(16);
		this.first = new HashMap();
		this.third = app;
		this.fourth = fourth;
		this.fifth = fifth;
	}
	/**
	 * Builds the same kind-0 state as the Context constructor and also stores the controller's
	 * graph, so findDestination can search it straight away.
	 */
	public DataHolder(NavigationController navController) {
		this(navController.context);
		this.third = navController.getGraph();
	}
	/**
	 * Kind 1 shares one upstream flow. Second is a shared flow with a replay of 1 and an extra
	 * buffer of Integer.MAX_VALUE that suspends instead of dropping, and third wraps it with a
	 * subscription handler.
	 */
	public DataHolder(final Flow src, final CoroutineScope scope) {
		this.kind = 1;
		Intrinsics.checkNotNullParameter(src, "src");
		Intrinsics.checkNotNullParameter(scope, "scope");
		this.first = new EventBuffer();
		final MutableSharedFlow second = SharedFlowKt.MutableSharedFlow(1, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
		this.second = second;
		final CachedEventHandler handler = new CachedEventHandler(this, null);
		this.third = FlowKt.onSubscription(second, handler);
		// The job is created with CoroutineStart.LAZY, so src is not collected until something
		// starts or joins it. Its completion handler dispatches back into this holder.
		final Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, new SourceCollector(src, this, null));
		job.invokeOnCompletion(new DispatchLambda(this, 18));
		this.fourth = job;
		final EventFlowBlock block = new EventFlowBlock(this, null);
		this.fifth = SimpleChannelFlowKt.simpleChannelFlow(block);
	}
	/**
	 * Kind 3: the delivery, the executor that runs both the fixed-rate task and the per-entry
	 * tasks, the base fields for every record, an empty list in fourth, and a fixed AppInfo in
	 * fifth.
	 */
	public DataHolder(final LogDelivery delivery, final ScheduledExecutorService second, final HashMap third) {
		this.kind = 3;
		this.first = delivery;
		this.second = second;
		this.third = third;
		this.fourth = new ArrayList();
		this.fifth = new AppInfo("adcolony_android", "4.8.0", "Production", 9);
	}
	public DataHolder(final TransportModule first, final ValueProvider second, final ValueProvider third, final ValueProvider fourth, final ValueProvider fifth) {
		this.kind = 4;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}
	/**
	 * Builds one JSON string with index, environment and version from appInfo, plus a "logs" array
	 * holding one record per entry in list order. Each record starts from the base fields in third
	 * and is built while holding this holder's monitor, the same one scheduleFlush and submitLog
	 * lock. Any throwable reaches the caller unchanged through sneakyThrow.
	 */
	public final String buildLogPayload(final AppInfo appInfo, final List list) {
		try {
			final JsonObject jsonObject = new JsonObject();
			jsonObject.putValue("index", (String)appInfo.id);
			jsonObject.putValue("environment", (String)appInfo.environment);
			jsonObject.putValue("version", (String)appInfo.version);
			final RefreshScope refreshScope = new RefreshScope(0);
			for (final LogEntry logEntry : (List<LogEntry>)list) {
				JsonObject jsonObject2;
				synchronized (this) {
					jsonObject2 = new JsonObject((HashMap)this.third);
					jsonObject2.putValue("environment", (String)logEntry.info.environment);
					jsonObject2.putValue("level", logEntry.getLevel());
					jsonObject2.putValue("message", logEntry.message);
					jsonObject2.putValue("clientTimestamp", LogEntry.TIMESTAMP_FORMAT.format(logEntry.timestamp));
					// getClass() throws a NullPointerException here if the mediation or plugin
					// metadata object is absent, before any field is read from it.
					final JSONObject object = AppDataState.current().metadata().mediationInfo();
					object.getClass();
					final JSONObject object2 = AppDataState.current().metadata().pluginInfo();
					object2.getClass();
					String mediationName;
					// Each read locks the JSONObject itself, because org.json objects do no
					// synchronization of their own.
					synchronized (object) {
						mediationName = object.optString("name");
					}
					jsonObject2.putValue("mediation_network", mediationName);
					String mediationVersion;
					synchronized (object) {
						mediationVersion = object.optString("version");
					}
					jsonObject2.putValue("mediation_network_version", mediationVersion);
					String pluginName;
					synchronized (object2) {
						pluginName = object2.optString("name");
					}
					jsonObject2.putValue("plugin", pluginName);
					String pluginVersion;
					synchronized (object2) {
						pluginVersion = object2.optString("version");
					}
					jsonObject2.putValue("plugin_version", pluginVersion);
					final RefreshScope allowedKeys = AppDataState.current().settings().allowedKeys;
					// A null allowed-key list means no filtering: battery info is always added and
					// nothing is removed. Otherwise battery info is added only when "batteryInfo"
					// is one of the allowed keys.
					if (allowedKeys == null || allowedKeys.contains("batteryInfo")) {
						AppDataState.current().deviceInfo().getClass();
						final double e = ResourceHolder.readBatteryInfo();
						synchronized (jsonObject2.json) {
							jsonObject2.json.put("batteryInfo", e);
						}
					}
					// Drop every field that is not in the allowed key list.
					if (allowedKeys != null) {
						// Keys are removed through the iterator while the json lock is held, and
						// base fields are removed too. For example, with allowed keys {message,
						// level}, a record holding message, level and plugin keeps only message
						// and level.
						synchronized (jsonObject2.json) {
							final Iterator<String> keys = jsonObject2.json.keys();
							while (keys.hasNext()) {
								if (!allowedKeys.contains(keys.next())) {
									keys.remove();
								}
							}
						}
					}
				}
				refreshScope.add(jsonObject2);
			}
			jsonObject.putArray(refreshScope, "logs");
			return jsonObject.toString();
		}
		catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * Schedules a fixed-rate task built on this holder, first after 5 units of timeUnit and then
	 * every 5 units, but only while the executor is neither shut down nor terminated. A
	 * RuntimeException from scheduling, such as a rejection, is swallowed, so nothing is scheduled
	 * in that case.
	 */
	public final synchronized void scheduleFlush(final TimeUnit timeUnit) {
		try {
			if (!((ScheduledExecutorService)this.second).isShutdown() && !((ScheduledExecutorService)this.second).isTerminated()) {
				((ScheduledExecutorService)this.second).scheduleAtFixedRate(new androidx.activity.f_2(this, 23), 5L, 5L, timeUnit);
			}
		}
		catch (final RuntimeException ex) {}
	}
	/**
	 * Applies the same executor guard. If submission is rejected, the exception is swallowed and
	 * this entry is never queued.
	 */
	public final synchronized void submitLog(final LogEntry logEntry) {
		try {
			if (!((ScheduledExecutorService)this.second).isShutdown() && !((ScheduledExecutorService)this.second).isTerminated()) {
				((ScheduledExecutorService)this.second).submit(new LogTask(17, this, logEntry));
			}
		}
		catch (final RejectedExecutionException ex) {}
	}
	/**
	 * Collects the name of each missing required slot, and log (fifth) is optional. For example,
	 * with first and fourth null the message is "Missing required properties: timestamp device".
	 */
	public final EventModel buildEventModel() {
		String s;
		if (this.first == null) {
			s = " timestamp";
		}
		else {
			s = "";
		}
		if (this.second == null) {
			s = s.concat(" type");
		}
		if (this.third == null) {
			s = s.concat(" app");
		}
		if (this.fourth == null) {
			s = s.concat(" device");
		}
		if (s.isEmpty()) {
			return new EventModel((Long)this.first, (String)this.second, (EventApp)this.third, (EventDevice)this.fourth, (EventLog)this.fifth);
		}
		throw new IllegalStateException("Missing required properties:" + s);
	}
	/**
	 * Only execution (first) and uiOrientation (fifth) are required. The two lists and the Boolean
	 * may be null.
	 */
	public final ExecutionModel buildExecutionModel() {
		String s;
		if (this.first == null) {
			s = " execution";
		}
		else {
			s = "";
		}
		if (this.fifth == null) {
			s = s.concat(" uiOrientation");
		}
		if (s.isEmpty()) {
			return new ExecutionModel((ExecutionInfo)this.first, (ModelList)this.second, (ModelList)this.third, (Boolean)this.fourth, (Integer)this.fifth);
		}
		throw new IllegalStateException("Missing required properties:" + s);
	}
	/**
	 * Only signal (fourth) and binaries (fifth) are required, so the first three slots may be
	 * null.
	 */
	public final SignalModel buildSignalModel() {
		String s;
		if (this.fourth == null) {
			s = " signal";
		}
		else {
			s = "";
		}
		if (this.fifth == null) {
			s = s.concat(" binaries");
		}
		if (s.isEmpty()) {
			return new SignalModel((ModelList)this.first, (MessageSender)this.second, (EditorViewModel)this.third, (Charsets)this.fourth, (ModelList)this.fifth);
		}
		throw new IllegalStateException("Missing required properties:" + s);
	}
	/**
	 * type, frames and overflowCount are required. If only frames is null, the message is "Missing
	 * required properties: frames".
	 */
	public final ExceptionModel buildExceptionModel() {
		String s;
		if (this.first == null) {
			s = " type";
		}
		else {
			s = "";
		}
		if (this.third == null) {
			s = s.concat(" frames");
		}
		if (this.fifth == null) {
			s = s.concat(" overflowCount");
		}
		if (s.isEmpty()) {
			return new ExceptionModel((String)this.first, (String)this.second, (ModelList)this.third, (MessageSender)this.fourth, (Integer)this.fifth);
		}
		throw new IllegalStateException("Missing required properties:" + s);
	}
	/**
	 * pc, symbol, offset and importance are required, while third may be null. With only pc
	 * missing, the message is "Missing required properties: pc".
	 */
	public final SymbolModel buildSymbolModel() {
		String s;
		if (this.first == null) {
			s = " pc";
		}
		else {
			s = "";
		}
		if (this.second == null) {
			s = s.concat(" symbol");
		}
		if (this.fourth == null) {
			s = s.concat(" offset");
		}
		if (this.fifth == null) {
			s = s.concat(" importance");
		}
		if (s.isEmpty()) {
			return new SymbolModel((Long)this.first, (String)this.second, (String)this.third, (Long)this.fourth, (Integer)this.fifth);
		}
		throw new IllegalStateException("Missing required properties:" + s);
	}
	/**
	 * Each destination is resolved through findDestination and expanded into the id path that
	 * buildDeepLinkIds gives relative to the previous destination. Every id in that path is paired
	 * with the destination's arguments, so the two lists stay the same length. For example, if A
	 * expands to [g, a] and B to [b], the ids are [g, a, b] and the arguments are [argsA, argsA,
	 * argsB].
	 */
	public final TaskStackBuilder buildDeepLink() {
		if (this.third == null) {
			throw new IllegalStateException("You must call setGraph() before constructing the deep link");
		}
		if (((List)this.fourth).isEmpty()) {
			throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link");
		}
		final ArrayList list = new ArrayList();
		final ArrayList list2 = new ArrayList();
		final Iterator iterator = ((List)this.fourth).iterator();
		PickupImageStateJob previous = null;
		while (iterator.hasNext()) {
			final DeepLinkDestination deepLinkDestination = (DeepLinkDestination)iterator.next();
			final int destinationId = deepLinkDestination.destinationId;
			PickupImageStateJob destination;
			if ((destination = this.findDestination(destinationId)) == null) {
				final int companion = PickupImageStateJob.companion;
				final String name = AppContextProvider.getDisplayName(destinationId, (Context)this.first);
				throw new IllegalArgumentException(new StringBuilder("Navigation destination ").append(name).append(" cannot be found in the navigation graph ").append((SkyWizardViewModel)this.third).toString());
			}
			final int[] ids = destination.buildDeepLinkIds(previous);
			for (int length = ids.length, j2 = 0; j2 < length; ++j2) {
				list.add(ids[j2]);
				list2.add(deepLinkDestination.arguments);
			}
			previous = destination;
		}
		// The ids and arguments are written into the shared base intent in second, so a later call
		// overwrites those extras.
		final int[] deepLinkIds = CollectionsKt.toIntArray(list);
		((Intent)this.second).putExtra("android-support-nav:controller:deepLinkIds", deepLinkIds);
		((Intent)this.second).putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", list2);
		// An explicit component is used if present; otherwise one is resolved through the package
		// manager, and if neither exists no parent stack is added. Every intent in the stack then
		// gets the base intent as an extra.
		final TaskStackBuilder stackBuilder = TaskStackBuilder.create((Context)this.first);
		final Intent intent = new Intent((Intent)this.second);
		ComponentName component;
		if ((component = intent.getComponent()) == null) {
			component = intent.resolveActivity(((Context)this.first).getPackageManager());
		}
		if (component != null) {
			stackBuilder.addParentStack(component);
		}
		stackBuilder.addNextIntent(intent);
		final int size = stackBuilder.getIntentCount();
		for (int l = 0; l < size; ++l) {
			final Intent intent2 = stackBuilder.editIntentAt(l);
			if (intent2 != null) {
				intent2.putExtra("android-support-nav:controller:deepLinkIntent", (Intent)this.second);
			}
		}
		return stackBuilder;
	}
	// Breadth-first search of the graph for the destination with the given id.
	public final PickupImageStateJob findDestination(final int n) {
		// The search starts from the graph in third, which must be non-null, and the graph itself
		// may match. Children of nested graphs are queued after the current level, so a shallower
		// match wins, and the method returns null when no node has the id.
		final ArrayDeque deque = new ArrayDeque();
		final SkyWizardViewModel skyWizardViewModel = (SkyWizardViewModel)this.third;
		Intrinsics.checkNotNull(skyWizardViewModel);
		deque.addLast(skyWizardViewModel);
		while (!deque.isEmpty()) {
			final PickupImageStateJob pickupImageStateJob = (PickupImageStateJob)deque.removeFirst();
			if (pickupImageStateJob.id == n) {
				return pickupImageStateJob;
			}
			if (pickupImageStateJob instanceof SkyWizardViewModel) {
				final ChildIterator iterator = new ChildIterator((SkyWizardViewModel)pickupImageStateJob);
				while (iterator.hasNext()) {
					deque.addLast((PickupImageStateJob)iterator.next());
				}
			}
		}
		return null;
	}
	public final TypeQualifiers getViewModel() {
		return (TypeQualifiers)((LazyValue)this.fourth).getValue();
	}
	public final ComposeScope getTraceLogger() {
		return ((ResolverComponents)this.first).traceLogger;
	}
	public final StorageHandle getStorage() {
		return ((ResolverComponents)this.first).storage;
	}
	/**
	 * Gathers every tracker reachable through included entries, registers their mappings and eager
	 * singletons in the ImageDao, and then adds their tags to the scope definitions. When b is
	 * false, any key already present throws ReflectionException, including one added earlier in
	 * the same call. When b is true, the existing key is reported as an override and replaced.
	 */
	public final void flattenMappings(final List list, final boolean b) {
		try {
			Set a = EmptySet.INSTANCE;
			List list2 = list;
			// This is a worklist: take the head, append its included entries to the tail, and add
			// the head to the set. For example, [A] where A includes [B, C] ends with the set {A,
			// B, C}. A tracker reached twice is visited twice but stored once.
			while (!list2.isEmpty()) {
				final RequestTracker requestTracker = (RequestTracker)CollectionsKt.firstOrNull(list2);
				if (requestTracker == null) {
					throw new IllegalStateException("Flatten - No head element in list");
				}
				list2 = list2.subList(1, list2.size());
				final ArrayList includedEntries = requestTracker.entries;
				if (includedEntries.isEmpty()) {
					a = SetsKt.plus(a, requestTracker);
					continue;
				}
				list2 = CollectionsKt.plus((Iterable)list2, includedEntries);
				a = SetsKt.plus(a, requestTracker);
			}
			final ImageDao instanceStore = (ImageDao)this.second;
			instanceStore.getClass();
			final Iterable iterable = (Iterable)a;
			for (final RequestTracker requestTracker : (Iterable<RequestTracker>)iterable) {
				for (final Map.Entry entry : (Set<Map.Entry>)requestTracker.mappings.entrySet()) {
					final String s = (String)entry.getKey();
					final ProviderFactory value = (ProviderFactory)entry.getValue();
					Intrinsics.checkNotNullParameter(s, "mapping");
					Intrinsics.checkNotNullParameter(value, "factory");
					final boolean containsKey = ((Map)instanceStore.instances).containsKey(s);
					final Definition definition = value.definition;
					if (containsKey) {
						if (!b) {
							throw new ReflectionException("Already existing definition for " + definition + " at " + s, 2);
						}
						final androidx.work.w_2 logger = (androidx.work.w_2)((DataHolder)instanceStore.owner).fifth;
						final String message = "(+) override index '" + s + "' -> '" + definition + "'";
						if (logger.v(3)) {
							androidx.work.w_2.t(3, message);
						}
					}
					final androidx.work.w_2 logger = (androidx.work.w_2)((DataHolder)instanceStore.owner).fifth;
					final String message = "(+) index '" + s + "' -> '" + definition + "'";
					if (logger.v(1)) {
						androidx.work.w_2.t(1, message);
					}
					((Map)instanceStore.instances).put(s, value);
				}
				final Iterator iterator = requestTracker.eagerInstances.iterator();
				while (iterator.hasNext()) {
					// Eager providers are keyed by their definition's hashCode, so definitions
					// with equal hashes replace one another.
					final ProviderFactory provider = (SingletonProvider)iterator.next();
					((HashMap)instanceStore.eagerInstances).put(provider.definition.hashCode(), provider);
				}
			}
			// Tags are added only after all mappings are stored. If a duplicate throws, the scopes
			// are left unchanged, but the mappings stored before it stay in place.
			final ScopeDefinitions scopeDefinitions = (ScopeDefinitions)this.first;
			scopeDefinitions.getClass();
			for (final RequestTracker requestTracker : (Iterable<RequestTracker>)iterable) {
				scopeDefinitions.scopes.addAll(requestTracker.tags);
			}
		}
		catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public final void updateAndInvoke(final ResourceRequest resourceRequest, final Function2 function2) {
		// A null request leaves third unchanged. The callback runs while the lock is held, and the
		// finally block releases the lock even if the callback throws.
		final Lock lock = (ReentrantLock)this.fourth;
		lock.lock();
		try {
			if (resourceRequest != null) {
				this.third = resourceRequest;
			}
			function2.invoke((AccessorState)this.first, (AccessorState)this.second);
		}
		finally {
			lock.unlock();
		}
	}
	/**
	 * Uses the same lookup and error as buildDeepLink but only checks, leaving the intent
	 * untouched. A null graph in third fails in findDestination.
	 */
	public final void validateDestinations() {
		for (final DeepLinkDestination deepLinkDestination : (List<DeepLinkDestination>)this.fourth) {
			final int destinationId = deepLinkDestination.destinationId;
			if (this.findDestination(destinationId) == null) {
				final int companion = PickupImageStateJob.companion;
				final String name = AppContextProvider.getDisplayName(destinationId, (Context)this.first);
				throw new IllegalArgumentException(new StringBuilder("Navigation destination ").append(name).append(" cannot be found in the navigation graph ").append((SkyWizardViewModel)this.third).toString());
			}
		}
	}
	/**
	 * Uses "*" in place of s whenever zzac.zzd(s) is true, then looks the key up in the cache in
	 * first. A new task is requested from the auth instance only when forceRefresh is true or
	 * nothing is cached, and forceRefresh is unboxed, so it must not be null. Every returned task
	 * continues with recaptchaAction.
	 */
	public final Task getRecaptchaToken(String s, final Boolean forceRefresh, final RecaptchaAction recaptchaAction) {
		final boolean blank = zzac.zzd(s);
		String key = "*";
		if (blank) {
			s = "*";
		}
		Task task = (Task)((Map)this.first).get(s);
		if (forceRefresh || task == null) {
			if (!zzac.zzd(s)) {
				key = s;
			}
			if (forceRefresh || (task = (Task)((Map)this.first).get(key)) == null) {
				final FirebaseAuth fourth = (FirebaseAuth)this.fourth;
				final String tenant = fourth.i;
				task = fourth.e.zzm(tenant, "RECAPTCHA_ENTERPRISE").continueWithTask(new MultiHolder(this, key, 25));
			}
		}
		return task.continueWithTask(new com.google.android.material.internal.b_2(recaptchaAction));
	}
	/**
	 * Only kind 18 has a custom form. With the sets built by the int constructor it reads
	 * "ConverterManager[6 instant,7 partial,5 duration,5 period,3 interval]".
	 */
	@Override
	public final String toString() {
		switch (this.kind) {
			case 18: {
				final StringBuilder sb = new StringBuilder("ConverterManager[");
				sb.append(((ConverterSet)this.first).converters.length);
				sb.append(" instant,");
				sb.append(((ConverterSet)this.second).converters.length);
				sb.append(" partial,");
				sb.append(((ConverterSet)this.third).converters.length);
				sb.append(" duration,");
				sb.append(((ConverterSet)this.fourth).converters.length);
				sb.append(" period,");
				return sb.append(((ConverterSet)this.fifth).converters.length).append(" interval]").toString();
			}
			default: {
				return super.toString();
			}
		}
	}
	// Rethrows any throwable, checked ones included, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// The cast is unchecked because T is erased, so the original throwable escapes unchanged.
		// The RuntimeException return type lets callers write "throw sneakyThrow(t)".
		throw (T) thrown;
	}
}
