/*
 * Supplies one lazily built RpcMethod descriptor for each call of the flow.access.AccessAPI
 * service, along with two thin stub classes and an empty base and implementation pair. Each getter
 * first reads its volatile static field. Only when that field is null does it take the class lock,
 * check again, fill an RpcMethod.Builder with call type, full name, tracing flag, marshallers and
 * schema object, and publish the result back to the field. All twenty-one getters lock the same
 * class object, so first builds run one at a time, while later calls that find the field set take
 * no lock at all. The getters can be called in any order.
 */
package access;

import marshal.ProtoMarshallers;
import rpc.CallSettings;
import rpc.RpcChannel;
import rpc.RpcMethod;
import stub.MethodStub;
import stub.ServiceStub;

// Method descriptors of flow.access.AccessAPI, each built once on first use (double-checked locking).
public final class AccessApiDescriptors {
    /**
     * Cache behind getPingMethod, null until the first call builds it. Like every field below, it
     * is public and not final, so any code can assign it. A null sends the next getter call back
     * into the build, and any non-null value is returned as it is, without checks.
     */
    public static volatile RpcMethod<AppUserService.PingRequest, AppUserService.PingResponse> pingMethod;
    /**
     * Shares the response type BlockHeaderResponse with the next two fields. The three header
     * descriptors differ only in request type and full method name.
     */
    public static volatile RpcMethod<AppUserService.GetLatestBlockHeaderRequest, AppUserService.BlockHeaderResponse> getLatestBlockHeaderMethod;
    public static volatile RpcMethod<AppUserService.GetBlockHeaderByIdRequest, AppUserService.BlockHeaderResponse> getBlockHeaderByIdMethod;
    public static volatile RpcMethod<AppUserService.GetBlockHeaderByHeightRequest, AppUserService.BlockHeaderResponse> getBlockHeaderByHeightMethod;
    /**
     * The latest, by-ID and by-height block lookups all answer with BlockResponse, matching the
     * three header lookups above.
     */
    public static volatile RpcMethod<AppUserService.GetLatestBlockRequest, AppUserService.BlockResponse> getLatestBlockMethod;
    public static volatile RpcMethod<AppUserService.GetBlockByIdRequest, AppUserService.BlockResponse> getBlockByIdMethod;
    public static volatile RpcMethod<AppUserService.GetBlockByHeightRequest, AppUserService.BlockResponse> getBlockByHeightMethod;
    public static volatile RpcMethod<AppUserService.GetCollectionByIdRequest, AppUserService.CollectionResponse> getCollectionByIdMethod;
    public static volatile RpcMethod<AppUserService.SendTransactionRequest, AppUserService.SendTransactionResponse> sendTransactionMethod;
    public static volatile RpcMethod<AppUserService.GetTransactionRequest, AppUserService.TransactionResponse> getTransactionMethod;
    /**
     * Uses the same request type as getTransactionMethod above and differs only in response type.
     * The two descriptors are told apart by their name strings and response marshallers.
     */
    public static volatile RpcMethod<AppUserService.GetTransactionRequest, AppUserService.TransactionResultResponse> getTransactionResultMethod;
    /**
     * Answers with GetAccountResponse, while the two account lookups below answer with
     * AccountResponse. Code moving between these calls must change the response type as well.
     */
    public static volatile RpcMethod<AppUserService.GetAccountRequest, AppUserService.GetAccountResponse> getAccountMethod;
    public static volatile RpcMethod<AppUserService.GetAccountAtLatestBlockRequest, AppUserService.AccountResponse> getAccountAtLatestBlockMethod;
    public static volatile RpcMethod<AppUserService.GetAccountAtBlockHeightRequest, AppUserService.AccountResponse> getAccountAtBlockHeightMethod;
    /**
     * The three script-execution fields share ExecuteScriptResponse. Their request types pick the
     * latest block, a block ID or a block height.
     */
    public static volatile RpcMethod<AppUserService.ExecuteScriptAtLatestBlockRequest, AppUserService.ExecuteScriptResponse> executeScriptAtLatestBlockMethod;
    public static volatile RpcMethod<AppUserService.ExecuteScriptAtBlockIdRequest, AppUserService.ExecuteScriptResponse> executeScriptAtBlockIdMethod;
    public static volatile RpcMethod<AppUserService.ExecuteScriptAtBlockHeightRequest, AppUserService.ExecuteScriptResponse> executeScriptAtBlockHeightMethod;
    /**
     * Both event queries answer with EventsResponse. BlockEventsParser in this package builds that
     * type's nested NextMatch message.
     */
    public static volatile RpcMethod<AppUserService.GetEventsForHeightRangeRequest, AppUserService.EventsResponse> getEventsForHeightRangeMethod;
    public static volatile RpcMethod<AppUserService.GetEventsForBlockIdsRequest, AppUserService.EventsResponse> getEventsForBlockIdsMethod;
    public static volatile RpcMethod<AppUserService.GetNetworkParametersRequest, AppUserService.NetworkParametersResponse> getNetworkParametersMethod;
    public static volatile RpcMethod<AppUserService.GetLatestProtocolStateSnapshotRequest, AppUserService.ProtocolStateSnapshotResponse> getLatestProtocolStateSnapshotMethod;

    /**
     * Returns the Ping descriptor, building it on the first call. Worked race: threads A and B
     * both read null at the first check. A takes the lock, builds and publishes. B then takes the
     * lock, re-reads A's object and returns it, so both callers hold the same instance.
     */
    public static RpcMethod<AppUserService.PingRequest, AppUserService.PingResponse> getPingMethod() {
        // The volatile field is read once into a local, so the fast path costs a single volatile
        // read and the value returned is exactly the one that was checked.
        RpcMethod<AppUserService.PingRequest, AppUserService.PingResponse> pingMethod = AccessApiDescriptors.pingMethod;
        if (pingMethod == null) {
            // The class object is the lock for every getter here, so the first build of one
            // descriptor also blocks first builds of all the others.
            synchronized (AccessApiDescriptors.class) {
                // Re-read under the lock because another thread may have published while this one
                // waited. Without this second check a waiting thread would build and publish a
                // second descriptor over the first.
                pingMethod = AccessApiDescriptors.pingMethod;
                if (pingMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    // Every descriptor in this class is given the UNARY type; none is built with
                    // any other.
                    builder.type = RpcMethod.MethodType.UNARY;
                    // The service name and method name are passed separately. The service literal
                    // is identical in every getter, so only the second argument tells the
                    // descriptors apart.
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "Ping");
                    // Set to true in every getter here, with no per-method variation.
                    builder.sampledToLocalTracing = true;
                    // The request side is built from the request type's PARSER, while the response
                    // side on the next line is built from the response type's DEFAULT_INSTANCE.
                    // Every getter follows this same split.
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.PingRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.PingResponse.DEFAULT_INSTANCE);
                    // A new AccessApiImpl is made for each build. That class has no members, so
                    // the object carries nothing but its type.
                    builder.schemaDescriptor = new AccessApiImpl();
                    // If build() throws, the field is never assigned and stays null, so the next
                    // call tries the whole build again rather than caching a failure.
                    pingMethod = builder.build();
                    // Published only after the descriptor is fully built. The volatile write lets
                    // a thread that later reads non-null at the first check see the finished
                    // object.
                    AccessApiDescriptors.pingMethod = pingMethod;
                }
            }
        }
        // Non-null on every normal return: either the value found already published or the one
        // just built.
        return pingMethod;
    }

    /**
     * Same lazy build as getPingMethod, producing the descriptor that maps
     * GetLatestBlockHeaderRequest to BlockHeaderResponse.
     */
    public static RpcMethod<AppUserService.GetLatestBlockHeaderRequest, AppUserService.BlockHeaderResponse> getGetLatestBlockHeaderMethod() {
        RpcMethod<AppUserService.GetLatestBlockHeaderRequest, AppUserService.BlockHeaderResponse> getLatestBlockHeaderMethod = AccessApiDescriptors.getLatestBlockHeaderMethod;
        if (getLatestBlockHeaderMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getLatestBlockHeaderMethod = AccessApiDescriptors.getLatestBlockHeaderMethod;
                if (getLatestBlockHeaderMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetLatestBlockHeader");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetLatestBlockHeaderRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.BlockHeaderResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getLatestBlockHeaderMethod = builder.build();
                    AccessApiDescriptors.getLatestBlockHeaderMethod = getLatestBlockHeaderMethod;
                }
            }
        }
        return getLatestBlockHeaderMethod;
    }

    /**
     * Header lookup by block ID, built on first use under the shared class lock.
     */
    public static RpcMethod<AppUserService.GetBlockHeaderByIdRequest, AppUserService.BlockHeaderResponse> getGetBlockHeaderByIdMethod() {
        RpcMethod<AppUserService.GetBlockHeaderByIdRequest, AppUserService.BlockHeaderResponse> getBlockHeaderByIdMethod = AccessApiDescriptors.getBlockHeaderByIdMethod;
        if (getBlockHeaderByIdMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getBlockHeaderByIdMethod = AccessApiDescriptors.getBlockHeaderByIdMethod;
                if (getBlockHeaderByIdMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    // The name string is spelled ByID, while the Java getter and field say ById.
                    // Only the string goes into the descriptor, so renaming the Java members
                    // leaves the carried name unchanged, and editing the string changes it.
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetBlockHeaderByID");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetBlockHeaderByIdRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.BlockHeaderResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getBlockHeaderByIdMethod = builder.build();
                    AccessApiDescriptors.getBlockHeaderByIdMethod = getBlockHeaderByIdMethod;
                }
            }
        }
        return getBlockHeaderByIdMethod;
    }

    /**
     * Third header lookup; its request type is GetBlockHeaderByHeightRequest and its response type
     * is shared with the two getters above.
     */
    public static RpcMethod<AppUserService.GetBlockHeaderByHeightRequest, AppUserService.BlockHeaderResponse> getGetBlockHeaderByHeightMethod() {
        RpcMethod<AppUserService.GetBlockHeaderByHeightRequest, AppUserService.BlockHeaderResponse> getBlockHeaderByHeightMethod = AccessApiDescriptors.getBlockHeaderByHeightMethod;
        if (getBlockHeaderByHeightMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getBlockHeaderByHeightMethod = AccessApiDescriptors.getBlockHeaderByHeightMethod;
                if (getBlockHeaderByHeightMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetBlockHeaderByHeight");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetBlockHeaderByHeightRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.BlockHeaderResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getBlockHeaderByHeightMethod = builder.build();
                    AccessApiDescriptors.getBlockHeaderByHeightMethod = getBlockHeaderByHeightMethod;
                }
            }
        }
        return getBlockHeaderByHeightMethod;
    }

    /**
     * First of three block lookups; unlike the header lookups, it answers with BlockResponse.
     */
    public static RpcMethod<AppUserService.GetLatestBlockRequest, AppUserService.BlockResponse> getGetLatestBlockMethod() {
        RpcMethod<AppUserService.GetLatestBlockRequest, AppUserService.BlockResponse> getLatestBlockMethod = AccessApiDescriptors.getLatestBlockMethod;
        if (getLatestBlockMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getLatestBlockMethod = AccessApiDescriptors.getLatestBlockMethod;
                if (getLatestBlockMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetLatestBlock");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetLatestBlockRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.BlockResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getLatestBlockMethod = builder.build();
                    AccessApiDescriptors.getLatestBlockMethod = getLatestBlockMethod;
                }
            }
        }
        return getLatestBlockMethod;
    }

    /**
     * Block lookup by ID, using the same locking and publication steps as getPingMethod.
     */
    public static RpcMethod<AppUserService.GetBlockByIdRequest, AppUserService.BlockResponse> getGetBlockByIdMethod() {
        RpcMethod<AppUserService.GetBlockByIdRequest, AppUserService.BlockResponse> getBlockByIdMethod = AccessApiDescriptors.getBlockByIdMethod;
        if (getBlockByIdMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getBlockByIdMethod = AccessApiDescriptors.getBlockByIdMethod;
                if (getBlockByIdMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    // The string uses the ByID casing, as GetBlockHeaderByID does, while the Java
                    // names use Id.
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetBlockByID");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetBlockByIdRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.BlockResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getBlockByIdMethod = builder.build();
                    AccessApiDescriptors.getBlockByIdMethod = getBlockByIdMethod;
                }
            }
        }
        return getBlockByIdMethod;
    }

    /**
     * Block lookup by height; its response type is shared with the two block getters above.
     */
    public static RpcMethod<AppUserService.GetBlockByHeightRequest, AppUserService.BlockResponse> getGetBlockByHeightMethod() {
        RpcMethod<AppUserService.GetBlockByHeightRequest, AppUserService.BlockResponse> getBlockByHeightMethod = AccessApiDescriptors.getBlockByHeightMethod;
        if (getBlockByHeightMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getBlockByHeightMethod = AccessApiDescriptors.getBlockByHeightMethod;
                if (getBlockByHeightMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetBlockByHeight");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetBlockByHeightRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.BlockResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getBlockByHeightMethod = builder.build();
                    AccessApiDescriptors.getBlockByHeightMethod = getBlockByHeightMethod;
                }
            }
        }
        return getBlockByHeightMethod;
    }

    /**
     * Collection lookup, the only descriptor here that answers with CollectionResponse.
     */
    public static RpcMethod<AppUserService.GetCollectionByIdRequest, AppUserService.CollectionResponse> getGetCollectionByIdMethod() {
        RpcMethod<AppUserService.GetCollectionByIdRequest, AppUserService.CollectionResponse> getCollectionByIdMethod = AccessApiDescriptors.getCollectionByIdMethod;
        if (getCollectionByIdMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getCollectionByIdMethod = AccessApiDescriptors.getCollectionByIdMethod;
                if (getCollectionByIdMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    // Another ID-cased name: the string reads GetCollectionByID, while the getter
                    // and field read ById.
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetCollectionByID");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetCollectionByIdRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.CollectionResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getCollectionByIdMethod = builder.build();
                    AccessApiDescriptors.getCollectionByIdMethod = getCollectionByIdMethod;
                }
            }
        }
        return getCollectionByIdMethod;
    }

    /**
     * Builds the SendTransaction descriptor, the only one typed with SendTransactionRequest and
     * SendTransactionResponse; like all the others, it is given the UNARY type.
     */
    public static RpcMethod<AppUserService.SendTransactionRequest, AppUserService.SendTransactionResponse> getSendTransactionMethod() {
        RpcMethod<AppUserService.SendTransactionRequest, AppUserService.SendTransactionResponse> sendTransactionMethod = AccessApiDescriptors.sendTransactionMethod;
        if (sendTransactionMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                sendTransactionMethod = AccessApiDescriptors.sendTransactionMethod;
                if (sendTransactionMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "SendTransaction");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.SendTransactionRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.SendTransactionResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    sendTransactionMethod = builder.build();
                    AccessApiDescriptors.sendTransactionMethod = sendTransactionMethod;
                }
            }
        }
        return sendTransactionMethod;
    }

    /**
     * GetTransaction descriptor. Its request type is reused by getGetTransactionResultMethod, so
     * both take their request marshaller from GetTransactionRequest.PARSER.
     */
    public static RpcMethod<AppUserService.GetTransactionRequest, AppUserService.TransactionResponse> getGetTransactionMethod() {
        RpcMethod<AppUserService.GetTransactionRequest, AppUserService.TransactionResponse> getTransactionMethod = AccessApiDescriptors.getTransactionMethod;
        if (getTransactionMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getTransactionMethod = AccessApiDescriptors.getTransactionMethod;
                if (getTransactionMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetTransaction");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetTransactionRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.TransactionResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getTransactionMethod = builder.build();
                    AccessApiDescriptors.getTransactionMethod = getTransactionMethod;
                }
            }
        }
        return getTransactionMethod;
    }

    /**
     * Same request type as getGetTransactionMethod, but the reply is TransactionResultResponse.
     * The two descriptors are cached in separate fields and differ in name and response
     * marshaller.
     */
    public static RpcMethod<AppUserService.GetTransactionRequest, AppUserService.TransactionResultResponse> getGetTransactionResultMethod() {
        RpcMethod<AppUserService.GetTransactionRequest, AppUserService.TransactionResultResponse> getTransactionResultMethod = AccessApiDescriptors.getTransactionResultMethod;
        if (getTransactionResultMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getTransactionResultMethod = AccessApiDescriptors.getTransactionResultMethod;
                if (getTransactionResultMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    // This name differs from the one in getGetTransactionMethod only by the Result
                    // suffix. Swapping the two strings would leave each name paired with the
                    // other's response marshaller.
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetTransactionResult");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetTransactionRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.TransactionResultResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getTransactionResultMethod = builder.build();
                    AccessApiDescriptors.getTransactionResultMethod = getTransactionResultMethod;
                }
            }
        }
        return getTransactionResultMethod;
    }

    /**
     * GetAccount descriptor, the only one that answers with GetAccountResponse rather than
     * AccountResponse.
     */
    public static RpcMethod<AppUserService.GetAccountRequest, AppUserService.GetAccountResponse> getGetAccountMethod() {
        RpcMethod<AppUserService.GetAccountRequest, AppUserService.GetAccountResponse> getAccountMethod = AccessApiDescriptors.getAccountMethod;
        if (getAccountMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getAccountMethod = AccessApiDescriptors.getAccountMethod;
                if (getAccountMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetAccount");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetAccountRequest.PARSER);
                    // The response marshaller comes from GetAccountResponse.DEFAULT_INSTANCE, not
                    // from AccountResponse as in the next two getters.
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.GetAccountResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getAccountMethod = builder.build();
                    AccessApiDescriptors.getAccountMethod = getAccountMethod;
                }
            }
        }
        return getAccountMethod;
    }

    /**
     * Account lookup at the latest block; its response type AccountResponse is shared with the
     * at-height getter below.
     */
    public static RpcMethod<AppUserService.GetAccountAtLatestBlockRequest, AppUserService.AccountResponse> getGetAccountAtLatestBlockMethod() {
        RpcMethod<AppUserService.GetAccountAtLatestBlockRequest, AppUserService.AccountResponse> getAccountAtLatestBlockMethod = AccessApiDescriptors.getAccountAtLatestBlockMethod;
        if (getAccountAtLatestBlockMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getAccountAtLatestBlockMethod = AccessApiDescriptors.getAccountAtLatestBlockMethod;
                if (getAccountAtLatestBlockMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetAccountAtLatestBlock");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetAccountAtLatestBlockRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.AccountResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getAccountAtLatestBlockMethod = builder.build();
                    AccessApiDescriptors.getAccountAtLatestBlockMethod = getAccountAtLatestBlockMethod;
                }
            }
        }
        return getAccountAtLatestBlockMethod;
    }

    /**
     * Account lookup at a given block height; its response marshaller is built from the same
     * AccountResponse instance as the getter above.
     */
    public static RpcMethod<AppUserService.GetAccountAtBlockHeightRequest, AppUserService.AccountResponse> getGetAccountAtBlockHeightMethod() {
        RpcMethod<AppUserService.GetAccountAtBlockHeightRequest, AppUserService.AccountResponse> getAccountAtBlockHeightMethod = AccessApiDescriptors.getAccountAtBlockHeightMethod;
        if (getAccountAtBlockHeightMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getAccountAtBlockHeightMethod = AccessApiDescriptors.getAccountAtBlockHeightMethod;
                if (getAccountAtBlockHeightMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetAccountAtBlockHeight");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetAccountAtBlockHeightRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.AccountResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getAccountAtBlockHeightMethod = builder.build();
                    AccessApiDescriptors.getAccountAtBlockHeightMethod = getAccountAtBlockHeightMethod;
                }
            }
        }
        return getAccountAtBlockHeightMethod;
    }

    /**
     * First of three script-execution descriptors. All answer with ExecuteScriptResponse and
     * differ only in request type and name.
     */
    public static RpcMethod<AppUserService.ExecuteScriptAtLatestBlockRequest, AppUserService.ExecuteScriptResponse> getExecuteScriptAtLatestBlockMethod() {
        RpcMethod<AppUserService.ExecuteScriptAtLatestBlockRequest, AppUserService.ExecuteScriptResponse> executeScriptAtLatestBlockMethod = AccessApiDescriptors.executeScriptAtLatestBlockMethod;
        if (executeScriptAtLatestBlockMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                executeScriptAtLatestBlockMethod = AccessApiDescriptors.executeScriptAtLatestBlockMethod;
                if (executeScriptAtLatestBlockMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "ExecuteScriptAtLatestBlock");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.ExecuteScriptAtLatestBlockRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.ExecuteScriptResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    executeScriptAtLatestBlockMethod = builder.build();
                    AccessApiDescriptors.executeScriptAtLatestBlockMethod = executeScriptAtLatestBlockMethod;
                }
            }
        }
        return executeScriptAtLatestBlockMethod;
    }

    /**
     * Script execution at a block ID, with the same build steps as its two neighbours.
     */
    public static RpcMethod<AppUserService.ExecuteScriptAtBlockIdRequest, AppUserService.ExecuteScriptResponse> getExecuteScriptAtBlockIdMethod() {
        RpcMethod<AppUserService.ExecuteScriptAtBlockIdRequest, AppUserService.ExecuteScriptResponse> executeScriptAtBlockIdMethod = AccessApiDescriptors.executeScriptAtBlockIdMethod;
        if (executeScriptAtBlockIdMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                executeScriptAtBlockIdMethod = AccessApiDescriptors.executeScriptAtBlockIdMethod;
                if (executeScriptAtBlockIdMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    // The string is cased ExecuteScriptAtBlockID, while the getter and field say
                    // BlockId.
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "ExecuteScriptAtBlockID");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.ExecuteScriptAtBlockIdRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.ExecuteScriptResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    executeScriptAtBlockIdMethod = builder.build();
                    AccessApiDescriptors.executeScriptAtBlockIdMethod = executeScriptAtBlockIdMethod;
                }
            }
        }
        return executeScriptAtBlockIdMethod;
    }

    /**
     * Script execution at a block height, the last of the three that share ExecuteScriptResponse.
     */
    public static RpcMethod<AppUserService.ExecuteScriptAtBlockHeightRequest, AppUserService.ExecuteScriptResponse> getExecuteScriptAtBlockHeightMethod() {
        RpcMethod<AppUserService.ExecuteScriptAtBlockHeightRequest, AppUserService.ExecuteScriptResponse> executeScriptAtBlockHeightMethod = AccessApiDescriptors.executeScriptAtBlockHeightMethod;
        if (executeScriptAtBlockHeightMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                executeScriptAtBlockHeightMethod = AccessApiDescriptors.executeScriptAtBlockHeightMethod;
                if (executeScriptAtBlockHeightMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "ExecuteScriptAtBlockHeight");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.ExecuteScriptAtBlockHeightRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.ExecuteScriptResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    executeScriptAtBlockHeightMethod = builder.build();
                    AccessApiDescriptors.executeScriptAtBlockHeightMethod = executeScriptAtBlockHeightMethod;
                }
            }
        }
        return executeScriptAtBlockHeightMethod;
    }

    /**
     * Events over a height range; shares EventsResponse with the block-ID events getter below.
     */
    public static RpcMethod<AppUserService.GetEventsForHeightRangeRequest, AppUserService.EventsResponse> getGetEventsForHeightRangeMethod() {
        RpcMethod<AppUserService.GetEventsForHeightRangeRequest, AppUserService.EventsResponse> getEventsForHeightRangeMethod = AccessApiDescriptors.getEventsForHeightRangeMethod;
        if (getEventsForHeightRangeMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getEventsForHeightRangeMethod = AccessApiDescriptors.getEventsForHeightRangeMethod;
                if (getEventsForHeightRangeMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetEventsForHeightRange");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetEventsForHeightRangeRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.EventsResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getEventsForHeightRangeMethod = builder.build();
                    AccessApiDescriptors.getEventsForHeightRangeMethod = getEventsForHeightRangeMethod;
                }
            }
        }
        return getEventsForHeightRangeMethod;
    }

    /**
     * Events for block IDs, answering with the same EventsResponse as the height-range getter
     * above.
     */
    public static RpcMethod<AppUserService.GetEventsForBlockIdsRequest, AppUserService.EventsResponse> getGetEventsForBlockIdsMethod() {
        RpcMethod<AppUserService.GetEventsForBlockIdsRequest, AppUserService.EventsResponse> getEventsForBlockIdsMethod = AccessApiDescriptors.getEventsForBlockIdsMethod;
        if (getEventsForBlockIdsMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getEventsForBlockIdsMethod = AccessApiDescriptors.getEventsForBlockIdsMethod;
                if (getEventsForBlockIdsMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    // The string ends in BlockIDs with capital ID, while the Java names end in
                    // BlockIds.
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetEventsForBlockIDs");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetEventsForBlockIdsRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.EventsResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getEventsForBlockIdsMethod = builder.build();
                    AccessApiDescriptors.getEventsForBlockIdsMethod = getEventsForBlockIdsMethod;
                }
            }
        }
        return getEventsForBlockIdsMethod;
    }

    /**
     * Network parameters descriptor, the only one answering with NetworkParametersResponse.
     */
    public static RpcMethod<AppUserService.GetNetworkParametersRequest, AppUserService.NetworkParametersResponse> getGetNetworkParametersMethod() {
        RpcMethod<AppUserService.GetNetworkParametersRequest, AppUserService.NetworkParametersResponse> getNetworkParametersMethod = AccessApiDescriptors.getNetworkParametersMethod;
        if (getNetworkParametersMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getNetworkParametersMethod = AccessApiDescriptors.getNetworkParametersMethod;
                if (getNetworkParametersMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetNetworkParameters");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetNetworkParametersRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.NetworkParametersResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getNetworkParametersMethod = builder.build();
                    AccessApiDescriptors.getNetworkParametersMethod = getNetworkParametersMethod;
                }
            }
        }
        return getNetworkParametersMethod;
    }

    /**
     * Protocol state snapshot descriptor. Like every other getter, its first build waits on the
     * shared class lock.
     */
    public static RpcMethod<AppUserService.GetLatestProtocolStateSnapshotRequest, AppUserService.ProtocolStateSnapshotResponse> getGetLatestProtocolStateSnapshotMethod() {
        RpcMethod<AppUserService.GetLatestProtocolStateSnapshotRequest, AppUserService.ProtocolStateSnapshotResponse> getLatestProtocolStateSnapshotMethod = AccessApiDescriptors.getLatestProtocolStateSnapshotMethod;
        if (getLatestProtocolStateSnapshotMethod == null) {
            synchronized (AccessApiDescriptors.class) {
                getLatestProtocolStateSnapshotMethod = AccessApiDescriptors.getLatestProtocolStateSnapshotMethod;
                if (getLatestProtocolStateSnapshotMethod == null) {
                    RpcMethod.Builder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethod.MethodType.UNARY;
                    builder.fullMethodName = RpcMethod.fullMethodName("flow.access.AccessAPI", "GetLatestProtocolStateSnapshot");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoMarshallers.marshaller(AppUserService.GetLatestProtocolStateSnapshotRequest.PARSER);
                    builder.responseMarshaller = ProtoMarshallers.marshaller(AppUserService.ProtocolStateSnapshotResponse.DEFAULT_INSTANCE);
                    builder.schemaDescriptor = new AccessApiImpl();
                    getLatestProtocolStateSnapshotMethod = builder.build();
                    AccessApiDescriptors.getLatestProtocolStateSnapshotMethod = getLatestProtocolStateSnapshotMethod;
                }
            }
        }
        // The same instance is returned on every later call for as long as the field is left
        // unchanged.
        return getLatestProtocolStateSnapshotMethod;
    }

    /**
     * Adds nothing to ServiceStub beyond a constructor, and gives itself as ServiceStub's type
     * argument.
     */
    public static final class ServiceBuilder
    extends ServiceStub<ServiceBuilder> {
        public ServiceBuilder(RpcChannel channel, CallSettings callOptions) {
            // Forwards the channel and call settings unchanged to the ServiceStub constructor.
            super(channel, callOptions);
        }
    }

    /**
     * Same shape as ServiceBuilder but over MethodStub: only a forwarding constructor, with itself
     * as the type argument.
     */
    public static final class MethodBuilder
    extends MethodStub<MethodBuilder> {
        public MethodBuilder(RpcChannel channel, CallSettings callOptions) {
            super(channel, callOptions);
        }
    }

    /**
     * Abstract and empty; AccessApiImpl is its only subclass in this file.
     */
    public static abstract class AccessApiBase {
    }

    /**
     * Final and empty. Each getter creates a new instance as its descriptor's schema object, so
     * the instances hold no state and differ only by identity.
     */
    public static final class AccessApiImpl
    extends AccessApiBase {
    }

}
